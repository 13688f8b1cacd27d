/*
 * Wraps a list of case registration records with a double prepaidAmount, a court case code, a
 * query phone, and deadline and register dates kept as Strings.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class SetCaseInfo {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public double prepaidAmount;
        public String courtCaseCode;
        public String caseId;
        public String proofDeadline;
        public String queryPhone;
        public String registerDate;
    }
}
