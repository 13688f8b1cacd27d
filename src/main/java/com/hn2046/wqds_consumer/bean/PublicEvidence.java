/*
 * Holds one record naming an entrusting unit or person and two trustees, each trustee described by
 * a parallel set of fields prefixed trustee1 or trustee2. Data is created eagerly, so reads on a
 * new instance return null field values instead of throwing.
 */
package com.hn2046.wqds_consumer.bean;

public class PublicEvidence {


    public String version;
    public int status;
    public String error;
    public String msg;
    public Data data = new Data();

    public static class Data {
        public String trustee2Title;
        public String trustee2Name;
        public String entrustPersonName;
        public String trustee1;
        public String trustee2UnitName;
        public String unitName;
        public String trustee2Unit;
        public String legalPerson;
        public String unitAddress;
        public String id;
        public String trustee1Mobile;
        public String trustee1Title;
        public String trustee1Name;
        public String mobile;
        public String trustee2UnitAddress;
        public String trustee1UnitName;
        public String contactPerson;
        public String trustee2Idcard;
        public String trustee2;
        public String trustee1UnitAddress;
        public String trustee1Unit;
        public String trustee2Mobile;
        public String trustee1Idcard;
        public boolean isNewRecord;
    }
}
