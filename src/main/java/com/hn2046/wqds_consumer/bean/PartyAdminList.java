/*
 * Holds a paged list of people, each with a name, type, state, certificate, mobile and an eagerly
 * created Office, inside the status, version, error and msg envelope.
 */
package com.hn2046.wqds_consumer.bean;

public class PartyAdminList {


    public String version;
    public int status;
    public String error;
    public String msg;
    public Data data;

    public static class Data {
        public int firstResult;
        public int count;
        /**
         * Fully qualified because the nested class List hides java.util.List inside Data.
         */
        public java.util.List<List> list;
        public int pageNo;
        public int maxResults;
        public int pageSize;
        public int totalPage;

        public static class List {
            public String practisingCertificate;
            public String createDate;
            public String name;
            public String userType;
            public String state;
            public String id;
            public String updateDate;
            /**
             * Created eagerly, so a list entry never starts with a null office.
             */
            public Office office = new Office();
            public String mobile;
            public boolean isNewRecord;

            public static class Office {
                public int sort;
                public String name;
                public String parentId;
                public String type;
                public String id;
                public boolean isNewRecord;
            }
        }
    }
}
