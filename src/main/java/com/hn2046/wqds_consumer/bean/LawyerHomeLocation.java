/*
 * Holds a list of location entries with address, distance, contact and type fields.
 */
package com.hn2046.wqds_consumer.bean;

import java.io.Serializable;
import java.util.List;

public class LawyerHomeLocation {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    /**
     * Data implements Serializable so a single entry can pass through Java serialization; all its
     * fields are Strings or a double.
     */
    public static class Data implements Serializable {
        public String address;
        /**
         * earth_distance is a double while latitude and longitude are Strings.
         */
        public double earth_distance;
        public String latitude;
        public String longitude;
        public String office_id;
        public String phone;
        public String type_text;

        public String office_short_name;
        public String office_name;
        public String mobile;
        public String legel_person;
        public String type;
    }
}
