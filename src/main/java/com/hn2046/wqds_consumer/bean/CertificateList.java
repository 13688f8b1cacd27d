/*
 * Holds one page of certificate entries with paging counters; each entry has the certificate
 * fields of CertInfoBean.Data without trademark or patentExtension.
 */
package com.hn2046.wqds_consumer.bean;

public class CertificateList {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public int firstResult;
        public int maxResults;
        public int pageNo;
        public int pageSize;
        public int count;
        public int totalPage;
        /**
         * The nested type is named List, which shadows java.util.List inside Data, so the
         * collection type has to be written fully qualified.
         */
        public java.util.List<List> list;

        public static class List {
            public String id;
            public String brandType;
            public String assignee;
            public String assigneeDate;
            public String assigneeExpiryDate;
            public String file1;
            /**
             * Unlike the same field in CertInfoBean, this list has no initializer and is null
             * until assigned.
             */
            public java.util.List<String> file2Array;
            public String file3;
            public String productRange;
            public String patentType;
            public String patentNum;
            public String patentName;
            public String patentPerson;
            public String patentDate;
            public String patentExpiryDate;
            public String permissionReceiver;
            public String permissionDate;
            public String permissionExpiryDate;
            public String createDate;
            public String updateDate;
            public boolean isNewRecord;
        }
    }
}
