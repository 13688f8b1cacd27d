/*
 * Holds a list of application records keyed by caseId, with date, applicant, court, description
 * and defendant, all stored as Strings.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class EnforceBook {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String caseId;
        public String applicationDate;
        public String applicationPerson;
        public String receivedCourt;
        public String caseDesc;
        public String defendantPerson;
    }
}
