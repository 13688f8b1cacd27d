/*
 * Holds a list of records keyed by caseId, each with verdictDate, accrualDate, a payer and
 * payAmount, a double that defaults to 0.0.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class JudgeBook {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String caseId;
        public String verdictDate;
        public String accrualDate;
        public double payAmount;
        public String payer;
    }
}
