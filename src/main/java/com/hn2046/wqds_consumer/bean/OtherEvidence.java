/*
 * A plain record of an id, a type and a path, with no response envelope.
 */
package com.hn2046.wqds_consumer.bean;

public class OtherEvidence {

    public String id;
    public String type;
    public String path;

}
