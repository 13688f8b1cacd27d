/*
 * Shared constants: the mode value for BillActivity and the server endpoints. Every address in URL
 * is BASEURL followed by a path under /a/, so changing the base moves all of them at once.
 */
package com.hn2046.wqds_consumer.constant;

public class Constants {

    /**
     * BillActivity's "KEY" extra for the account statement; any other value shows the points.
     */
    public static final String KEY_BILL = "bill";

    /**
     * These strings are built once, when the class initializes. The wqds.baseurl property
     * therefore has to be set before any of them is first read; a later change has no effect.
     */
    public static class URL {
        /**
         * The server, from the system property wqds.baseurl; this machine when it is not set.
         */
        public static final String BASEURL = System.getProperty("wqds.baseurl", "http://127.0.0.1:8866");
        public static final String LOGINURL = BASEURL + "/a/login";
        public static final String LOGOUTURL = BASEURL + "/a/logout";
        public static final String CHECK_USER_MOBILE = BASEURL + "/a/checkUserMobile";
        public static final String SEND_SECURITYCODE_URL = BASEURL + "/a/sendSecurityCode";
        public static final String SEND_LOGIN_SECURITYCODE_URL = BASEURL + "/a/sendLoginSecurityCode";
        public static final String CHECK_LAWYER_MOBILE_URL = BASEURL + "/a/checkMobile";
        public static final String REGIST_URL = BASEURL + "/a/regist";
        public static final String CHECK_CODE_OK = BASEURL + "/a/checkCode";
        public static final String FIND_PWD_URL = BASEURL + "/a/findPwd";
        public static final String ADD_STATIC_URL = BASEURL + "/a/area";
        public static final String LAWYERHOME_GPS_LOCATION_URL = BASEURL + "/a/office/nearby";
        public static final String CUSTOM_COMPLAINT_LIST_URL = BASEURL + "/a/case/pending";
        public static final String BACKLOG_DETAIL_COMMIT_URL = BASEURL + "/a/case/commit";
        public static final String GET_MSGCNT_URL = BASEURL + "/a/message/count";
        public static final String BILL_LIST_URL = BASEURL + "/a/bill/list";
        public static final String POINTS_LIST_URL = BASEURL + "/a/points/list";
        public static final String INFO_LIST_URL = BASEURL + "/a/info/list";
        public static final String MESSAGE_LIST_URL = BASEURL + "/a/message/list";
        public static final String MESSAGE_DETAIL_URL = BASEURL + "/a/message/detail";
        public static final String TEXT_COMPLAINT_URL = BASEURL + "/a/case/save";
        public static final String UPLOAD_URL = BASEURL + "/a/case/upload";
        public static final String CASE_LIST_URL = BASEURL + "/a/case/list";
        public static final String CASE_PROCESS_URL = BASEURL + "/a/case/process";
        /**
         * LookDocFragment posts a caseId to this address to get the picture paths of a case's
         * papers.
         */
        public static final String CASE_DOC_URL = BASEURL + "/a/case/papers";
        public static final String PRODUCT_URL = BASEURL + "/a/product/barcode";
        public static final String USER_SAVE_URL = BASEURL + "/a/user/save";
        public static final String CHANGE_MOBILE_URL = BASEURL + "/a/user/changeMobile";
    }
}
