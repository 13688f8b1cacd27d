/*
 * Holds a response whose Data is a broad user or application record: account details, image paths,
 * remarks, grading values and nested Office, Company, User and ExpirenceLevel records. Office,
 * Company and User are created eagerly, and User has its own eager Company, while expirenceLevel
 * and every Area start null. None of these nested types implement Serializable, unlike their
 * counterparts in LoginBean.
 */
package com.hn2046.wqds_consumer.bean;

public class MsgReturn {

    public int status;
    public String version;
    public String error;
    public String msg;
    public Data data;

    public static class Data {
        public String name;
        public String state;
        public String stateText;
        public String loginName;
        public String photo ;
        public String id;
        public String identificationCardNum;
        public String gendarText;
        public String remarks;
        public String roleNames;
        public String createDate;
        public String updateDate;
        public double commissionRatio;
        public String practisingCertificate;
        public String nickname;
        /**
         * Not initialized, unlike office, company and user, so expirenceLevel.levelName throws
         * NullPointerException on a new Data until a level is assigned.
         */
        public ExpirenceLevel expirenceLevel;
        public String mobile;
        public String bankNameText;
        /**
         * An int here, while LoginBean keeps moneyAmount as a String, so an amount with a
         * fractional part cannot be stored in this field.
         */
        public int moneyAmount;
        public int experience;
        public int points;
        public String loginFlag;
        public int caseCount;
        public String userType;
        public String password;
        public String serviceGrade;
        public String accountName;
        public String pcImg;
        public String pcImg2;
        public String sourcesText;
        public String upcImg;
        public String upcImg2;
        public String applicationRemarks;
        public String handleRemarks;
        public boolean admin;
        public boolean isNewRecord;
        public String caseTypeText;
        public String userGrids;
        public Office office = new Office();
        public Company company = new Company();
        public User user = new User();

        public static class User {
            public String name;
            /**
             * This User.company is a separate object from Data.company, so setting one leaves the
             * other unchanged.
             */
            public Company company = new Company();
            public String mobile;
            public String id;
            public String practisingCertificate;
        }

        /**
         * Company and Office declare the same fields, each with its own Area type; they are
         * distinct classes and cannot stand in for one another.
         */
        public static class Company {
            public boolean isNewRecord;
            public String name;
            public String parentId;
            public int sort;
            public Area area;
            public String type;
            public String id;
            public String parentIds;

            public static class Area {
                public String parentId;
                public boolean isNewRecord;
                public String name;
                public String id;
                public String parentIds;
                public int sort;
            }
        }

        public static class Office {
            public boolean isNewRecord;
            public String name;
            public String parentId;
            public int sort;
            public Area area;
            public String type;
            public String id;
            public String parentIds;

            public static class Area {
                public String parentId;
                public boolean isNewRecord;
                public String name;
                public String id;
                public String parentIds;
                public int sort;
            }
        }

        public static class ExpirenceLevel {
            public String levelCode;
            public boolean isNewRecord;
            public String levelName;
            public int expirenceTo;
        }
    }
}
