/*
 * Holds one response record as public fields: the status, version, error and msg envelope plus a
 * Data record with dates, descriptions, type codes and their display texts. Data links four nested
 * records, Informer, Appraiser, Processor and BusCase, and each is created eagerly, so chained
 * reads on a new instance do not hit null. Every date in it is kept as a String, so no parsing or
 * time-zone handling takes place here.
 */
package com.hn2046.wqds_consumer.bean;

public class LookDoThings {


    public String version;
    public int status;
    public String error;
    public String msg;
    public Data data = new Data();

    public static class Data {
        public String createDate;
        public Informer informer = new Informer();
        public String updateDate;
        public String processDesc;
        public BusCase busCase = new BusCase();
        public String appraiseTypeText;
        public String processTypeText;
        public String appraiseDesc;
        public String docImage;
        public String processDate;
        public String informDate;
        public String turnTo;
        public boolean isNewRecord;
        public String processType;
        public Appraiser appraiser = new Appraiser();
        public String informDesc;
        public String id;
        public String appraiseDate;
        public Processor processor = new Processor();

        /**
         * Appraiser and Informer declare the same fields but are separate types, so a value of one
         * cannot be assigned to the other, and a field added to one has to be added to the other
         * by hand if both should carry it.
         */
        public static class Appraiser {
            public String accountName;
            public int caseCount;
            public String serviceGrade;
            public double commissionRatio;
            public int experience;
            public String bankNameText;
            public String loginFlag;
            public String gendarText;
            public String name;
            public boolean isNewRecord;
            public boolean admin;
            public int points;
            public String id;
            public String photo;
            public String roleNames;
        }

        public static class Informer {
            public String accountName;
            public int caseCount;
            public String serviceGrade;
            public double commissionRatio;
            public int experience;
            public String bankNameText;
            public String loginFlag;
            public String gendarText;
            public String name;
            public boolean isNewRecord;
            public boolean admin;
            public int points;
            public String id;
            public String photo;
            public String roleNames;
        }

        public static class Processor {
            public String name;
            /**
             * Created eagerly like the other nested records, so processor.company.name reads null
             * rather than throwing on a new instance.
             */
            public Company company = new Company();

            public static class Company {
                public String name;
            }
        }

        public static class BusCase {
            public String curStateText;
            public String lossCalculationText;
            public String feeStateText;
            public String sourcesText;
            public String caseTypeText;
            public String complaintReasonText;
            public String id;
            public String complaintPropertyText;
            public String purchasePurposeText;
            public boolean isNewRecord;
        }
    }
}
