/*
 * Wraps a list of property records in the status, version, error and msg envelope, covering house,
 * vehicle, device, bank account and insurance details plus an enforcement way and date. Several
 * values come in pairs of a code and its display text, such as propertyType and propertyTypeText.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class PropertyForm {


    public String version;
    public int status;
    public String error;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String bankNameText;
        public String carLicense;
        public String insuranceName;
        /**
         * Created eagerly, so defendant.id reads null rather than throwing on a new record.
         */
        public Defendant defendant = new Defendant();
        public String immovablesUse;
        public String carBuyTime;
        public String checkPerson;
        public String bankName;
        public String checkDate;
        public String houseAddress;
        public String deviceProducer;
        public String belongTo;
        public String caseId;
        public String carBrand;
        public String deviceModel;
        public String immovablesUseText;
        /**
         * Area and value are doubles that default to 0.0 when never set.
         */
        public double houseAcreage;
        public double valueAmount;
        public String enforceWayText;
        public String propertyTypeText;
        public String propertyDesc;
        public String enforceDate;
        public String relationsText;
        public String deviceName;
        public String propertyType;
        public String relations;
        public String houseLicense;
        public String accountNum;
        public String enforceWay;

        public static class Defendant {
            public String id;
            public String defendantName;
        }
    }
}
