/*
 * A version record: an int versionCode, a versionName, a list of notes and a url, without the
 * status envelope.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class Version {
    public int versionCode;
    public String versionName;
    public List<String> updateNotes;//更新说明
    public String url;
}
