/*
 * Key names used in the "config" SharedPreferences; keeping them here keeps readers and writers on
 * the same spelling.
 */
package com.hn2046.wqds_consumer.constant;

/**
 * Keys in the "config" preferences.
 */
public class Config {
    public static final String NEED_GUID = "need_guid";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String IS_PWD_LOGIN = "is_pwd_login";
    public static final String USERINFO = "userInfoObj";
}
