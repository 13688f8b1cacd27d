/*
 * Holds a list of cost records, each with a payer, an amount and a case reference.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class CostForm {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String id;
        /**
         * payer and busCase are created on construction, so their id can be read without a null
         * check; payerName is a separate String and is not kept in step with payer.name.
         */
        public Payer payer = new Payer();
        public String payerName;
        public BusCase busCase = new BusCase();
        public double amount;
        public String description;
        public String payDate;
        public String createDate;
        public String updateDate;
        public boolean isNewRecord;

        public static class Payer {
            public String id;
            public String name;
        }

        public static class BusCase {
            public String id;
        }
    }
}
