/*
 * Holds only the nested type CasePatents, which has no fields.
 */
package com.hn2046.wqds_consumer.bean;

public class CaseBean {

    public static class CasePatents {
    }
}
