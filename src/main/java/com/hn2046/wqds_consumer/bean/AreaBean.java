package com.hn2046.wqds_consumer.bean;

import java.util.List;

/**
 * The area tree: provinces, their cities and the cities' districts. toString gives the name the
 * wheels show.
 */
public class AreaBean {
    public List<Data> data;

    public static class Data {
        public String id;
        public String text;
        public List<Children> children;

        @Override
        public String toString() {
            return text;
        }

        public static class Children {
            public String id;
            public String text;
            public List<Children> children;

            @Override
            public String toString() {
                return text;
            }
        }
    }
}
