/*
 * Holds a list of entries with id, jingdu and weidu, all Strings; unlike the other beans it has no
 * status or msg fields.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class LatinBean {
    public List<Data> data;

    public static class Data {
        public String id;
        public String jingdu;
        public String weidu;
    }
}
