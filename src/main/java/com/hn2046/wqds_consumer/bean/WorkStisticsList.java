/*
 * Wraps a list of case rows with an id, code, name, creation date, finish text and company short
 * name, plus a double case_amount.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class WorkStisticsList {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String case_name;
        public double case_amount;
        public String create_date;
        public String case_code;
        public String case_id;
        public String is_finish_text;
        public String company_short_name;
    }
}
