/*
 * Like ReconcileForm but with receivedCourt in place of reconciliationUnit: a list of payment
 * records with a double payAmount, a payer, a case id and text dates.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class ReconcilePerformForm {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public double payAmount;
        public String reconciliationDate;
        public String receivedCourt;
        public String accrualDate;
        public String payer;
        public String caseId;
    }
}
