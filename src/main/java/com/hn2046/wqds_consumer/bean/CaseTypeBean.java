/*
 * Holds a flat list of case type entries with id and display text.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class CaseTypeBean {
    public List<DataEntity> data;
    public String error;
    public int status;
    public String msg;

    public static class DataEntity {
        public String id;
        public String text;
        /**
         * select is a boolean defaulting to false, while leaf is typed String, not boolean.
         */
        public boolean select;
        public String leaf;
    }
}
