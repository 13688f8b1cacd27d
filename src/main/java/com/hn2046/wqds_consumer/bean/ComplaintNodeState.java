/*
 * Holds per-node counts: each entry pairs node_id and node_state with case_cnt, an int that
 * defaults to 0.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class ComplaintNodeState {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String node_state;
        public String node_id;
        public int case_cnt;
    }
}
