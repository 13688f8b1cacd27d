/*
 * Wraps a list of payment records, each naming a payer and a receiver with account, bank code and
 * bank text, plus amounts and a linked case. BusCase, Payer and Receiver are created eagerly, so
 * their id and name read null rather than throwing on a new record.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class PayForm {



    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String serviceCharge;
        public String payerName;
        public String receiverBankNameText;
        public String tradeDate;
        public String payerAccount;
        /**
         * amount and serviceCharge are Strings, so no numeric conversion or rounding happens in
         * this class.
         */
        public String amount;
        public BusCase busCase = new BusCase();
        public String entryNumber;
        public Receiver receiver = new Receiver();
        public String id;
        public Payer payer = new Payer();
        public String receiverAccount;
        public String receiverBankName;
        public String payerBankName;
        public String receiverName;
        public String type;
        public String payerBankNameText;
        public String itemDesc;

        public static class BusCase {
            public String id;
        }

        public static class Payer {
            public String name;
            public String id;
        }

        public static class Receiver {
            public String name;
            public String id;
        }
    }
}
