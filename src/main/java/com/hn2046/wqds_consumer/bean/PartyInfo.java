/*
 * Wraps a list of party records in the status, version, error and msg envelope. Each DataEntity
 * mixes personal, shop and business details under snake_case names, with five double values,
 * rvalue, gvalue, cvalue, dvalue and jvalue, and an int case_cnt.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class PartyInfo {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<DataEntity> data;

    public static class DataEntity {
        public String oid;
        public String alipay;
        public String defendant_name;
        public String img_shop;
        public String account_number;
        public String mobile;
        /**
         * The double fields default to 0.0 and case_cnt to 0 when never set, so a zero here cannot
         * be told apart from a value that was never set.
         */
        public double rvalue;
        public String uid;
        public String shop_address;
        public String contact_address;
        public String permanent_name;
        public double gvalue;
        public double cvalue;
        public String email;
        public String short_name;
        public String shop_type;
        public String contact_phone;
        public String img_license;
        public String identification_card_num;
        public String corporate_address;
        public String gendar;
        public String business_license;
        public String phone;
        public double dvalue;
        public String name;
        public String wechat;
        public String code;
        public String legal_person;
        public String address;
        public String bank_name;
        public String login_name;
        public String qq;
        public int case_cnt;
        public String legal_person_mobile;
        public String nation;
        public String permanent_address;
        public String zip_code;
        public double jvalue;
        public String birthday;
    }
}
