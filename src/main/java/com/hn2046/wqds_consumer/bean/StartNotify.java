/*
 * Wraps a list of notice records giving a case id, judge, court clerk, contact phone, place, and
 * start and summons dates, all as Strings.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class StartNotify {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String judgeName;
        public String contactPhone;
        public String caseId;
        public String startDate;
        public String startPlace;
        public String courtClerk;
        public String summonsDate;
    }
}
