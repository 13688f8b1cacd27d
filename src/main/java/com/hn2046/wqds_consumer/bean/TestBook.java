/*
 * Wraps a list of records describing an entrusted item with its entrusting unit, date, sender, and
 * testimonial person, unit and attendant. testimonialSources comes with a testimonialSourcesText
 * display value; every field is a String, and data starts null.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class TestBook {



    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String testimonialAttendant;
        public String mobile;
        public String sendFrom;
        public String testimonialSources;
        public String testimonialSourcesText;
        public String caseId;
        public String entrustUnit;
        public String testimonialUnit;
        public String id;
        public String entrustDate;
        public String identificationCardNum;
        public String itemDesc;
        public String testimonialPerson;
    }
}
