/*
 * Holds a case's process history in data: detailList carries submitted steps with content,
 * comment, date and submitter, and correspondingList carries node name and code pairs.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class CaseProcessBean {
    public String version;
    public Data data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        /**
         * Both lists are null until assigned.
         */
        public List<DetailList> detailList;
        public List<CorrespondingList> correspondingList;


        public static class DetailList {
            public String processContent;
            public String comment;
            public String submitDate;
            public String submitBy;
        }

        public static class CorrespondingList {
            public String correspondingNodeName;
            public String correspondingNodeCode;
        }
    }
}
