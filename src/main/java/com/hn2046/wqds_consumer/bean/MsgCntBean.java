/*
 * Wraps a list of count entries, each pairing an int cnt with a gridType string; a cnt that is
 * never set stays 0, and data starts null.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class MsgCntBean {

    public int status;
    public String version;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public int cnt;
        public String gridType;
    }
}
