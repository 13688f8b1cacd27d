/*
 * Holds one page of records with paging counters; each entry repeats most LawyerInfoCheck.Data
 * fields but has no office, pcImg2, referees or remarks.
 */
package com.hn2046.wqds_consumer.bean;

public class LawyerInfoCheckList {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public int firstResult;
        public int maxResults;
        public int pageNo;
        public int pageSize;
        public int count;
        public int totalPage;
        /**
         * java.util.List is written out because the nested class List shadows it inside Data.
         */
        public java.util.List<List> list;

        public static class List {
            public String id;
            public String name;
            public String bigheadImg;
            public String photo;
            public String loginName;
            public String mobile;
            public String password;
            public String identificationCardNum;
            public String practisingCertificate;
            public String pcImg;
            public String createDate;
            public String updateDate;
            public boolean isNewRecord;
            public String companyName;
            public String state;
            /**
             * Unlike LawyerInfoCheck, company and area have no initializer and stay null until
             * assigned, so reads need a null check.
             */
            public Company company;
            public Area area;

            /**
             * These Company and Area types are separate from those in LawyerInfoCheck even though
             * most fields match, so values cannot be assigned across without copying.
             */
            public static class Company {
                public String id;
                public String parentId;
                public int sort;
                public String type;
                public String name;
                public boolean isNewRecord;
            }

            public static class Area {
                public String id;
                public String parentId;
                public int sort;
                public String name;
                public boolean isNewRecord;
            }
        }
    }
}
