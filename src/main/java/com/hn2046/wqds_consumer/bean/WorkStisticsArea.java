/*
 * Wraps a list of per-area rows, each linking an area, a brand, a product company, and authorized
 * and cooperation offices by id and name, with a double case_amount and the ints case_cnt and
 * office_cnt. The numbers default to zero when never set.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class WorkStisticsArea {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String brand_name;
        public String product_company_name;
        public String area_name;
        public String brand_id;
        public String cooperation_office;
        public String authorized_office_name;
        public String cooperation_office_name;
        public double case_amount;
        public String authorized_office;
        public String area_id;
        public String product_company_id;
        public int case_cnt;
        public int office_cnt;
    }
}
