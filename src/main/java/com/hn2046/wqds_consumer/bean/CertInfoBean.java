/*
 * Holds one certificate record with trademark, assignee, patent and permission fields, plus a list
 * of patent extensions that each carry their own start and expiry dates.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.ArrayList;
import java.util.List;

public class CertInfoBean {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String id;
        public String trademark;
        public String brandType;
        public String assignee;
        public String assigneeDate;
        public String assigneeExpiryDate;
        public String file1;
        /**
         * Starts as an empty list when constructed, so callers can iterate without a null check
         * unless it is later set to null.
         */
        public List<String> file2Array = new ArrayList<>();
        public String file3;
        public String productRange;
        public String patentType;
        public String patentNum;
        public String patentName;
        public String patentPerson;
        public String patentDate;
        public String patentExpiryDate;
        public String permissionReceiver;
        public String permissionDate;
        public String permissionExpiryDate;
        public String createDate;
        public String updateDate;
        public boolean isNewRecord;
        /**
         * Also pre-created empty; each PatentExtension holds brandPatentId as a plain String, not
         * as an object reference.
         */
        public List<PatentExtension> patentExtension = new ArrayList<>();

        public static class PatentExtension {
            public String brandPatentId;
            public String startDate;
            public String expiryDate;
            public String file1;
            public boolean isNewRecord;
        }
    }
}
