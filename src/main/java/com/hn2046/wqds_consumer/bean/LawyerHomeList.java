/*
 * Holds a list of records with the same first six fields as LawyerHome.Data plus company, user,
 * area, caseCount and mobile fields.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class LawyerHomeList {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String id;
        public String pId;
        public String pIds;
        public String name;
        public String phone;
        public String address;
        public String companyId;
        public String companyName;
        public String userId;
        public String userName;
        public String areaText;
        /**
         * caseCount is typed String here, not int as in other beans.
         */
        public String caseCount;
        public String mobile;
    }
}
