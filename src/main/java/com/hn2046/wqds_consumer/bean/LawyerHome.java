/*
 * Holds one record with id, pId, pIds, name, phone and address, all Strings.
 */
package com.hn2046.wqds_consumer.bean;

public class LawyerHome {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String id;
        public String pId;
        public String pIds;
        public String name;
        public String phone;
        public String address;
    }
}
