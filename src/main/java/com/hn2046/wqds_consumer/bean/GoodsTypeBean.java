/*
 * Holds a flat list of goods type entries; each carries its own id and a parentId, and leaf is a
 * String rather than a boolean.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class GoodsTypeBean {
    public String version;
    public List<DataEntity> data;
    public String error;
    public int status;
    public String msg;

    public static class DataEntity {
        public String name;
        public String parentId;
        public String text;
        public String id;
        public String leaf;
    }
}
