/*
 * Holds one page of entries with paging counters; each entry carries companyId, companyName, a
 * queryCount and a docCode.
 */
package com.hn2046.wqds_consumer.bean;

public class ContinuousTortList {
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
         * List here is the nested class, which shadows java.util.List, hence the qualified name.
         */
        public java.util.List<List> list;

        public static class List {
            public String companyId;
            public String companyName;
            public int queryCount;
            public String docCode;
            /**
             * state is an int in this bean, so it reads 0 when never set.
             */
            public int state;
            public String id;
            public String createDate;
            public String updateDate;
            public boolean isNewRecord;
        }
    }
}
