/*
 * Wraps a list of records with a law executor, entrusting unit and date, sender, identity card
 * number and item description for a case id. Unlike TestBook, it has a boolean isNewRecord and no
 * testimonial fields.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class TrustTestBook {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String lawExecutor;
        public String mobile;
        public String caseId;
        public String entrustDate;
        public String entrustUnit;
        public String id;
        public String sendFrom;
        public String identificationCardNum;
        public String itemDesc;
        public boolean isNewRecord;
    }
}
