/*
 * Holds a paged list of cases: the outer fields carry version, error, status and msg beside data,
 * and data carries paging counters plus a list of ListEntity entries. Each entry links to a User,
 * a BusCase and an AdministrativeHandling, and the handling record in turn links to a Processor,
 * an Appraiser and its own BusCase. Several nested types repeat a name with different fields, so
 * which one a simple name means depends on where it is written. Only fields with initializers
 * start non-null; data, list, user and busCase on an entry stay null until assigned.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class CaseListBean {
    public String version;
    public DataEntity data;
    public String error;
    public int status;
    public String msg;

    public static class DataEntity {
        /**
         * firstResult, maxResults, pageNo, pageSize and count are independent ints; nothing in
         * this class keeps them consistent or recomputes one from another.
         */
        public int firstResult;
        public int count;
        public int pageNo;
        /**
         * Null until assigned, so an unset list and an empty list are different states a caller
         * has to tell apart.
         */
        public List<ListEntity> list;
        public int pageSize;
        public int maxResults;

        public static class ListEntity {
            public String state;
            public String stateText;
            public String name;
            public User user;
            public String updateDate;
            public String isFinish;
            public String complaintId;
            public String createDate;
            public String isComplaint;
            public String id;
            public String isCancel;
            public String applicationRemarks;
            public String pcImg;
            /**
             * Created eagerly, so it and its processor, busCase and appraiser children exist after
             * construction, though the String fields inside them are still null.
             */
            public AdministrativeHandling administrativeHandling = new AdministrativeHandling();
            public String processState;
            /**
             * isNewRecord is a boolean, while isFinish, isComplaint and isCancel are typed String
             * and hold text values rather than true or false.
             */
            public boolean isNewRecord;
            public String caseCode;
            /**
             * Refers to ListEntity.BusCase, which has caseCode and isComplaint; the BusCase nested
             * in AdministrativeHandling lacks both.
             */
            public BusCase busCase;

            public static class User {
                public String loginFlag;
                public String name;
                public String gendarText;
                /**
                 * User.Company has no id field, unlike Processor.Company.
                 */
                public Company company;
                public boolean isNewRecord;
                public String serviceGrade;
                public boolean admin;
                public String accountName;
                public String id;
                public String photo;
                public String roleNames;
                public String mobile;
                public int experience;
                public String bankNameText;
                /**
                 * commissionRatio is a double and experience, caseCount and points are ints, so
                 * they read 0.0 or 0 rather than null when never set.
                 */
                public double commissionRatio;
                public int caseCount;
                public String practisingCertificate;
                public int points;

                public static class Company {
                    public String name;
                    public String type;
                    public int sort;
                    public String parentId;
                    public boolean isNewRecord;
                }
            }

            public static class BusCase {
                public String id;
                public String name;
                public String purchasePurposeText;
                public String sourcesText;
                public String caseTypeText;
                public String curStateText;
                public String caseCode;
                public String complaintReasonText;
                public String complaintPropertyText;
                public String feeStateText;
                public String lossCalculationText;
                public boolean isNewRecord;
                public String isComplaint;
            }

            public static class AdministrativeHandling {
                public String id;
                /**
                 * Refers to the Processor nested in AdministrativeHandling and starts non-null;
                 * its own company field is also pre-created.
                 */
                public Processor processor = new Processor();
                public String processTypeText;
                public String appraiseTypeText;
                public boolean isNewRecord;
                /**
                 * Inside AdministrativeHandling the simple name BusCase means
                 * AdministrativeHandling.BusCase, which shadows ListEntity.BusCase, so this object
                 * has no caseCode or isComplaint.
                 */
                public BusCase busCase = new BusCase();
                public String appraiseType;
                public String appraiseDesc;
                public String appraiseDate;
                public String docImage;
                public String processType;
                public String createDate;
                public String processDate;
                public String turnTo;
                public String updateDate;
                public String processDesc;
                /**
                 * Appraiser has no company field, unlike Processor, and starts non-null.
                 */
                public Appraiser appraiser = new Appraiser();

                public static class Processor {
                    public String loginFlag;
                    public String name;
                    public String gendarText;
                    /**
                     * Here Company means Processor.Company, the only Company type in this file
                     * with an id field.
                     */
                    public Company company = new Company();
                    public boolean isNewRecord;
                    public String serviceGrade;
                    public boolean admin;
                    public String accountName;
                    public String id;
                    public String photo;
                    public String roleNames;
                    public int experience;
                    public String bankNameText;
                    public double commissionRatio;
                    public int caseCount;
                    public int points;

                    public static class Company {
                        public String name;
                        public String type;
                        public int sort;
                        public String parentId;
                        public boolean isNewRecord;
                        public String id;
                    }
                }

                /**
                 * Same fields as ListEntity.BusCase minus caseCode and isComplaint; because the
                 * two are unrelated types, moving values between them means copying field by
                 * field.
                 */
                public static class BusCase {
                    public String id;
                    public String name;
                    public String purchasePurposeText;
                    public String sourcesText;
                    public String caseTypeText;
                    public String curStateText;
                    public String complaintReasonText;
                    public String complaintPropertyText;
                    public String feeStateText;
                    public String lossCalculationText;
                    public boolean isNewRecord;
                }

                public static class Appraiser {
                    public String loginFlag;
                    public String name;
                    public String gendarText;
                    public boolean isNewRecord;
                    public String serviceGrade;
                    public boolean admin;
                    public String accountName;
                    public String id;
                    public String photo;
                    public String roleNames;
                    public int experience;
                    public String bankNameText;
                    public double commissionRatio;
                    public int caseCount;
                    public int points;
                }
            }
        }
    }
}
