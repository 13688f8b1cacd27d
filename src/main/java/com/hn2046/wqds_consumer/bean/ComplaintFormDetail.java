/*
 * Holds a list of summaries whose field names use underscores, such as case_id and node_state,
 * unlike the camelCase beans beside it, so that spelling has to be kept.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class ComplaintFormDetail {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String case_id;
        public String city_name;
        public String case_name;
        public String company_short_name;
        public String create_date;
        public String node_state;
        public String zone_name;
    }
}
