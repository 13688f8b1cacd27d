/*
 * Holds a list of case handling results, each keyed by caseId, with result and way codes stored
 * beside their text forms.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class CaseResult {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;
    public static class Data {
        public String caseId;
        public String dealResult;
        public String dealResultText;//处理结果文字
        public String dealWay;
        public String dealWayText;
        public String dealDate;
        public String payer;
        /**
         * A double, so it reads 0.0 when never set.
         */
        public double payAmount;
        public String accrualDate;
    }
}
