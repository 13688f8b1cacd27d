/*
 * Holds a paged list of party summaries: paging counters in DataEntity and ListEntity rows, under
 * the status, version, error and msg envelope.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class PartyInfoList {


    public String version;
    public int status;
    public String error;
    public String msg;
    public DataEntity data;

    public static class DataEntity {
        public int firstResult;
        public int totalPage;
        public int count;
        public List<ListEntity> list;
        public int pageNo;
        public int maxResults;
        public int pageSize;

        public static class ListEntity {
            public String permanent_name;
            public String code;

            public String business_license;
            public String name;
            public String uid;
            public String oid;
            public String identification_card_num;
            /**
             * Held as a String here, while PartyInfo.DataEntity declares case_cnt as an int, so a
             * count read from this list is text.
             */
            public String case_cnt;
            public String mobile;
            public String shop_type;
            public String defendant_name;
            /**
             * camelCase, unlike the snake_case names around it.
             */
            public String shortName;
        }
    }
}
