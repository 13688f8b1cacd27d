/*
 * Gson shape of a statement answer: status and msg, then a list of entries, each with a date,
 * description, amount, balance, and the paying and receiving parties.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class BillList {
    public int status;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String tradeDate;
        public String itemDesc;
        public String amount;
        /** The user's balance after this entry. */
        public String balance;
        public Party payer;
        public Party receiver;

        public static class Party {
            public String id;
            public String name;
        }
    }
}
