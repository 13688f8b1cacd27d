/*
 * Holds one page of content entries with paging counters; each entry has title, image, url and
 * display fields such as color and weight.
 */
package com.hn2046.wqds_consumer.bean;

public class InfoList {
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
         * Written fully qualified because the nested List class shadows java.util.List.
         */
        public java.util.List<List> list;

        public static class List {
            public String color;
            public String image;
            public String title;
            public int weight;
            public String posid;
            public String creator;
            public String updateDate;
            public String url;
            /**
             * weight and hits are ints defaulting to 0.
             */
            public int hits;
            public boolean isNewRecord;
        }
    }
}
