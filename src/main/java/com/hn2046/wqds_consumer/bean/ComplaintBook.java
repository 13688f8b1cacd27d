/*
 * Holds a list of complaint document records keyed by caseId, with date, person, court, lawBase,
 * description and copySize all stored as Strings.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class ComplaintBook {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;
    public static class Data {
        public String caseId;
        public String complaintDate;
        public String complaintPerson;
        public String receivedCourt;
        public String lawBase;
        public String caseDesc;
        public String copySize;
    }
}
