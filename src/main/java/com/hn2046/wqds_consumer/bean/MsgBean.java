/*
 * Wraps a list of named records with an id, a path and case type and source texts in the status,
 * version, error and msg envelope; data starts null.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class MsgBean {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String caseTypeText;
        public String sourcesText;
        public String name;
        public String id;
        public String path;
        /**
         * A String here, where the other beans declare isNewRecord as a boolean.
         */
        public String isNewRecord;
    }
}
