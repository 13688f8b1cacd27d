/*
 * Wraps a list of shop groups, each with a shop name, a selected flag and its own list of cases
 * with a code, name, creation date and shop name.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class TortShopBean {

    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public boolean selected;
        public List<CaseList> caseList;
        public String shopName;

        public static class CaseList {
            public String caseCode;
            public String caseName;
            public String caseCreateDate;
            public String shopName;
            public String caseId;
        }
    }
}
