/*
 * Wraps a list of office summaries keyed by office_id, with city, zone, state and type text, in
 * the same envelope as OrgDetail; every value is a String, and data starts null.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class OrgInfo {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String office_id;
        public String office_name;
        public String office_short_name;
        public String office_code;
        public String city_name;
        public String zone_name;
        public String office_state;
        public String type_text;
    }
}
