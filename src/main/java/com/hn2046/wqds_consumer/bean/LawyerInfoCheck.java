/*
 * Holds one registration record with identity, certificate, image and state fields, plus three
 * nested references for area, office and company.
 */
package com.hn2046.wqds_consumer.bean;

public class LawyerInfoCheck {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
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
        /**
         * pcImg2 appears here and in LawyerRegister but not in the LawyerInfoCheckList entries.
         */
        public String pcImg2;
        public String createDate;
        public String updateDate;
        public boolean isNewRecord;
        public String companyName;
        public String referees;
        public String state;
        public String remarks;
        /**
         * area, office and company are created on construction, so their ids can be read without a
         * null check; companyName is a separate String not kept in step with company.name.
         */
        public Area area = new Area();
        public Office office = new Office();
        public Company company = new Company();

        /**
         * Company has a type field that Office and Area lack; otherwise the three share id,
         * parentId, sort, name and isNewRecord but are distinct types.
         */
        public static class Company {
            public String id;
            public String parentId;
            public int sort;
            public String type;
            public String name;
            public boolean isNewRecord;
        }

        public static class Office {
            public String id;
            public String parentId;
            public int sort;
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
