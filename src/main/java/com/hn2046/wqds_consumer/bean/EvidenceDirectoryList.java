/*
 * Holds an evidence catalogue for a case: caseEvidencelist carries caseId and a single detailIds
 * String, and baseData lists category groups, each holding detail entries with their own selected
 * flag.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class EvidenceDirectoryList {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public CaseEvidencelist caseEvidencelist;
        public List<BaseData> baseData;

        public static class CaseEvidencelist {
            public String caseId;
            /**
             * detailIds is one String, not a list.
             */
            public String detailIds;
            public String id;
            public String updateDate;
            public boolean isNewRecord;
        }

        public static class BaseData {
            public String categoryName;
            public String purpose;//举证目的
            public String remarks;
            /**
             * sort is a String in both group and detail entries, so comparing values as Strings
             * puts "10" before "9".
             */
            public String sort;
            public String id;
            public boolean isNewRecord;
            public List<BusEvidenceDetailList> busEvidenceDetailList;

            public static class BusEvidenceDetailList {
                public Category category;
                public String purpose;
                public String name;
                public String sort;
                public String id;
                public String remarks;
                public boolean isNewRecord;
                /**
                 * selected defaults to false and nothing in this class ties it to detailIds above;
                 * keeping the two consistent is up to the caller.
                 */
                public boolean selected;

                public static class Category {
                    public String id;
                    public boolean isNewRecord;
                }
            }
        }
    }
}
