/*
 * Holds one page of case fee entries, each with fee and case state codes stored beside their text
 * forms.
 */
package com.hn2046.wqds_consumer.bean;

public class CostRegistList {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public int firstResult;
        public int maxResults;
        public int pageNo;
        public int pageSize;
        public int count;
        public int totalPage;
        /**
         * java.util.List is qualified because the nested class List shadows it.
         */
        public java.util.List<List> list;

        public static class List {
            public String caseCode;
            public String caseId;
            public String createDate;
            public String caseName;
            public String feeState;
            public String feeStateText;
            /**
             * Starts as the string "99" when constructed instead of null, while caseStateText
             * stays null.
             */
            public String caseState = "99";
            public String caseStateText;
        }
    }
}
