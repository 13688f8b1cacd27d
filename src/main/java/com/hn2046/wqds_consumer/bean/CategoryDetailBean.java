/*
 * Holds a list of product detail records, each with a nested category reference that carries only
 * id, parentId, sort and isNewRecord.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class CategoryDetailBean {
    public String version;
    public List<DataEntity> data;
    public String error;
    public int status;
    public String msg;

    public static class DataEntity {
        public String id;
        public String barcode;
        public String name;
        public String brand;
        public String model;
        /**
         * No initializer, so it is null unless assigned.
         */
        public CategoryEntity category;
        public String unit;
        /**
         * The field is spelled compay; code reading or writing it must use that exact name.
         */
        public String compay;
        public String antifakeDocUrl;
        public String antifakeDoc;
        public boolean isNewRecord;

        public static class CategoryEntity {
            public String id;
            public String parentId;
            public int sort;
            public boolean isNewRecord;

        }
    }
}
