/*
 * Holds a list of entries carrying public String id and pId alongside private int _id and _pId,
 * with a tree-node annotation on each private field.
 */
package com.hn2046.wqds_consumer.bean;

import java.util.List;

public class LeaderBean {
    public String version;
    public List<Data> data;
    public String error;
    public int status;
    public String msg;

    public static class Data {
        public String id;
        public String pId;
        @TreeNodeId
        private int _id;
        @TreeNodePid
        private int _pId;
        @TreeNodeLabel
        private String name;

        /**
         * The int fields change only through these setters and are not derived from the String id
         * or pId, so the two pairs can disagree.
         */
        public void set_pId(int _pId) {
            this._pId = _pId;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }
}
