/*
 * Wraps a list whose element type is CaseBean.CasePatents, not this class; the list starts empty
 * when constructed.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.ArrayList;
import java.util.List;

public class CasePatents {
    public String version;
    public List<CaseBean.CasePatents> data = new ArrayList<>();
    public String error;
    public int status;
    public String msg;

}
