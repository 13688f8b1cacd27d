/*
 * Holds the evidence of a case in four groups: case-level entries, defendants, other evidence and
 * complainants. Each defendant carries its own evidence list and a list of offending products, and
 * each product carries a further evidence list, so a defendant's evidence sits at two depths. Four
 * different nested classes are named EvidenceList with slightly different fields, and a simple
 * name resolves to the one in the nearest enclosing class. The lists under DefendantList,
 * OffendingProductList and ComplainantList start empty, while the four lists in Data start null.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.ArrayList;
import java.util.List;

public class EvidenceListBean {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        /**
         * Holds Data.EvidenceList, which carries both offendingProductId and defendantId at case
         * level.
         */
        public List<EvidenceList> caseEvidenceList;
        public List<DefendantList> defendantList;
        public List<OtherEvidenceList> otherEvidenceList;
        public List<ComplainantList> complainantList;

        public static class EvidenceList {
            public String ismultiple;
            public String isExists;
            public String filePath;
            public String offendingProductId;//侵权产品id
            /**
             * Each select flag on every variant defaults to false and is independent; setting a
             * product's select does not change the select of its evidence entries.
             */
            public boolean select;
            public String id;
            public String type;
            public String typeText;//举证类型
            public String typeStart3;
            public String defendantId;
        }

        public static class DefendantList {
            /**
             * A double, so it reads 0.0 when never set.
             */
            public double caseAmount;//诉讼金额
            public boolean isNewRecord;
            public String typeText;//举证类型
            public String defendantName;//被告名称
            public String id;
            public List<OffendingProductList> offendingProductList = new ArrayList<>();

            /**
             * Resolves to DefendantList.EvidenceList, which has defendantId but no
             * offendingProductId.
             */
            public List<EvidenceList> evidenceList = new ArrayList<>();

            public static class EvidenceList {

                public String ismultiple;
                public String isExists;
                public String filePath;
                public String defendantId;
                public String type;
                public String id;
                public String typeStart3;
                public String typeText;//举证类型
                public boolean select;
            }

            public static class OffendingProductList {
                public String goodsName;
                public String id;
                public String categoryNames;
                public boolean isNewRecord;
                public boolean select;
                /**
                 * Resolves to OffendingProductList.EvidenceList, which adds offendingProductId to
                 * the defendant fields.
                 */
                public List<EvidenceList> evidenceList = new ArrayList<>();

                public static class EvidenceList {
                    public String ismultiple;
                    public String isExists;
                    public String filePath;
                    public String defendantId;
                    public String offendingProductId;//侵权产品id
                    public String type;
                    public String id;
                    public String typeStart3;
                    public String typeText;//举证类型
                    public boolean select;
                }
            }
        }

        /**
         * OtherEvidenceList has evidenceName but no ismultiple and no owner id field.
         */
        public static class OtherEvidenceList {
            public String isExists;
            public String filePath;
            public String type;
            public String evidenceName;
            public String id;
            public String typeStart3;
            public String typeText;//举证类型
            public boolean select;
        }

        public static class ComplainantList {
            public String typeText;
            public boolean isNewRecord;
            public String plaintiffName;
            public String id;
            /**
             * Resolves to ComplainantList.EvidenceList, which holds complainantId instead of
             * defendantId.
             */
            public List<EvidenceList> evidenceList = new ArrayList<>();

            public static class EvidenceList {
                public String ismultiple;
                public String isExists;
                public String complainantId;
                public String type;
                public String filePath;
                public String id;
                public String typeStart3;
                public String typeText;//举证类型
                public boolean select;
            }
        }
    }
}
