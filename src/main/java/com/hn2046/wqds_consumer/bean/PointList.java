/*
 * Holds a paged list of points entries, each with a count, a balance, a type, a reason, and expiry
 * and generation dates, under the status, version, error and msg envelope.
 */
package com.hn2046.wqds_consumer.bean;

public class PointList {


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
            public String expireDate;
            public int pointsCount;
            /**
             * The user's points after this entry.
             */
            public int balance;
            public String typeText;
            public String type;
            public String reasonDesc;
            public String generateDate;
            public boolean isNewRecord;
            public String id;
        }
    }
}
