/*
 * Wraps a list of office details, with snake_case field names such as office_name and zip_code, in
 * the status, version, error and msg envelope; data starts null.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class OrgDetail {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String office_name;
        public String office_short_name;
        public String office_code;
        public String zip_code;
        public String type_text;
        public String phone;
        public String type;
        public String address;
    }
}
