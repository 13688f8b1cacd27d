/*
 * Holds a single message in the same envelope as MessageBean, with Data declaring the same fields
 * as a MessageBean list entry but as its own type, so an entry from one cannot be assigned to the
 * other.
 */
package com.hn2046.wqds_consumer.bean;

public class MessageDetailBean {


    public String version;
    public int status;
    public String error;
    public String msg;
    public Data data;

    public static class Data {
        public String createDate;
        public String typeText;
        public String content;
        public String stateText;
        public String state;
        public String type;
        public String id;
        public String updateDate;
        public String remarks;
        public boolean isNewRecord;
        public String title;
        /**
         * Not initialized, so sender is null on a new Data and must be checked before reading
         * sender.name.
         */
        public Sender sender;

        public static class Sender {
            public String name;
            public boolean isNewRecord;
            public String loginFlag;
            public boolean admin;
            public String roleNames;
            public String id;
        }
    }

}
