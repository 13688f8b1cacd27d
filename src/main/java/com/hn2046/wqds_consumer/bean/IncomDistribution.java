/*
 * Holds a list of payment entries per caseId with amount, tradeDate and itemDesc.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class IncomDistribution {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String caseId;
        public double amount;
        public String tradeDate;
        public String itemDesc;
        public String receiverName;
        /**
         * Created on construction; receiverName is a separate String and is not kept in step with
         * receiver.name.
         */
        public Receiver receiver = new Receiver();

        public static class Receiver {
            public String id;
            public String name;
        }
    }
}
