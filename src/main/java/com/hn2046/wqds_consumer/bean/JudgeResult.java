/*
 * Holds a list of property records keyed by caseId; one type carries car, house, bank and
 * insurance fields together, so fields a record leaves unset stay null, or 0.0 for the doubles.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class JudgeResult {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String carBuyTime;
        public String propertyType;
        public String belongTo;
        public double houseAcreage;
        public String checkDate;
        public String houseAddress;
        public double valueAmount;
        public String caseId;
        public String propertyTypeText;
        public String insuranceName;
        public String accountNum;
        public String bankName;
        public String relationsText;
        public String carBrand;
        /**
         * Values come in code and text pairs, such as relations and relationsText or propertyType
         * and propertyTypeText, stored independently of each other.
         */
        public String relations;
        public String propertyDesc;
        public String bankNameText;
        public String immovablesUseText;
        public String checkPerson;
        public String immovablesUse;
        /**
         * Created on construction, so defendant.id can be read even when no defendant was
         * assigned.
         */
        public Defendant defendant = new Defendant();

        public static class Defendant {
            public String defendantName;
            public String id;
        }
    }
}
