/*
 * Holds a list of complaint entries that combine case, process node, company and contact fields.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class CustomComplaintList {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String caseId;
        public String caseCreateDate;
        public String caseName;
        public String caseProcessId;
        public String nodeId;
        public String nodeState;
        /**
         * buttons and estimatedAmount are single Strings rather than a list or a number.
         */
        public String buttons;
        public String companyName;
        public String serviceGrade;
        public String photo;
        public String title;
        public String estimatedAmount;
        public String comment;
        public String mobile;
        public String sendFrom;
        public String level;
        /**
         * caseCount is the only int here and defaults to 0.
         */
        public int caseCount;


    }
}
