/*
 * Wraps a list of application records with the court, applicant, case code, case id, and
 * application and sue dates, all as Strings.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class StopComplaintBook {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String receivedCourt;
        public String applicationDate;
        public String sueDate;
        public String caseCode;
        public String applicationPerson;
        public String caseId;
    }
}
