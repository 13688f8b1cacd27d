/*
 * Holds a paged list of entrustment records under the status, version, error and msg envelope.
 * Each entry carries the entrusting person or unit with identity, gender, nation and address, and
 * the entrusted item. It also has two trustee field groups, prefixed trustee1 and trustee2, which
 * are close to but not the same as those in PublicEvidence.Data; for example, there is no
 * trustee1UnitName, and legalPersonTitle is added. It is a separate type, so neither can be
 * assigned to the other.
 */
package com.hn2046.wqds_consumer.bean;

public class PublicEvidenceList {


    public String version;
    public int status;
    public String error;
    public String msg;
    public Data data;

    public static class Data {
        public int firstResult;
        public int count;
        /**
         * Fully qualified because the nested class List hides java.util.List inside Data.
         */
        public java.util.List<List> list;
        public int pageNo;
        public int maxResults;
        public int pageSize;
        public int totalPage;

        public static class List {
            public String entrustPersonType;
            public String trustee2Idcard;
            public String nation;
            public String trustee1Name;
            public String unitName;
            public String contactAddress;
            public String trustee2Unit;
            public String legalPersonTitle;
            public String identificationCardNum;
            public String unitAddress;
            public String trustee2Title;
            public String id;
            public String entrustPersonName;
            public String trustee1;
            public String entrustPersonAccount;
            public String trustee1Mobile;
            public String trustee2Name;
            public String gendar;
            public String trustee1Title;
            public String trustee1Idcard;
            public String legalPerson;
            public String mobile;
            public String entrustItem;
            public String trustee2;
            public String trustee2Mobile;
            public String trustee1Unit;
            public String trustee2UnitAddress;
            public boolean isNewRecord;
            public String trustee1UnitAddress;
        }
    }
}
