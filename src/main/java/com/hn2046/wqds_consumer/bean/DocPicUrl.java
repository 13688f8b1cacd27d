/*
 * Holds a plain list of strings in data, with no nested type.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class DocPicUrl {
    public String version;
    public List<String> data;
    public String error;
    public int status;
    public String msg;

}
