package com.hn2046.wqds_consumer.bean;

public class BacklogDetailViewConfigBean {

    /**
     * One decision button of a case step.
     */
    public static class Buttons {
        public String label;
        public String name;
        public String nodeCode;
        public String nextExecutor;
    }
}
