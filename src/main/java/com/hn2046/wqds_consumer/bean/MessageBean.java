/*
 * Holds a paged list of messages: the status, version, error and msg envelope, then paging
 * counters in Data and a list of message entries, each with a Sender. Unlike several other beans
 * here, data starts null.
 */
package com.hn2046.wqds_consumer.bean;

public class MessageBean {


    public String version;
    public int status;
    public String error;
    public String msg;
    public Data data;

    public static class Data {
        public int firstResult;
        public int count;
        /**
         * Fully qualified because the nested class named List takes the simple name inside Data;
         * the element type List here is that nested message class.
         */
        public java.util.List<List> list;
        public int pageNo;
        public int maxResults;
        public int pageSize;
        public int totalPage;

        public static class List {
            public Sender sender;
            public String createDate;
            public String typeText;
            public String content;
            public String stateText;
            public boolean isNewRecord;
            public String state;
            public String type;
            public String id;
            public String updateDate;
            public String remarks;
            public String title;

            public static class Sender {
                public String name;
                public boolean isNewRecord;
                public String loginFlag;
                public boolean admin;
                public String roleNames;
                public String id;
            }
        }
    }

}
