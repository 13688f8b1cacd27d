/*
 * Holds a list of records keyed by caseId with judgeCode, dates, phone, courtClerk and exector,
 * all stored as Strings.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class JudgeInfo {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String caseId;
        public String judgeCode;
        public String judgeDate;
        public String contactPhone;
        public String informDate;
        public String courtClerk;
        public String exector;
    }
}
