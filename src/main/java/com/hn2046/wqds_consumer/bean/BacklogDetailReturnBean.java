package com.hn2046.wqds_consumer.bean;

/**
 * A decision on a case step, posted as JSON in "processJsonStr".
 */
public class BacklogDetailReturnBean {
    public String id;
    public String nextNodeCode;
    public String clickedButton;
    public String nextOperator;
    public String comment;
}
