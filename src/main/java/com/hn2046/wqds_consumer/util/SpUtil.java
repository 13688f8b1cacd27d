/*
 * Wraps private SharedPreferences files chosen by name. Serializable objects are stored as Base64
 * text of their Java serialization and are read back by reversing both steps. Every write is
 * committed synchronously. UIUtil.mContext must be set before any call here.
 */
package com.hn2046.wqds_consumer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Named preference files ("config", "data"). Objects are kept in "data", serialized.
 */
public class SpUtil {

    /**
     * Each call opens the file through UIUtil.mContext, so a null context fails every method in
     * this class.
     */
    private static SharedPreferences sp(String name) {
        return UIUtil.mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return sp(name).getBoolean(key, defValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        // commit writes before returning, so a read straight after this call sees the new value.
        sp(name).edit().putBoolean(key, value).commit();
    }

    public static String getString(String name, String key, String defValue) {
        return sp(name).getString(key, defValue);
    }

    public static void putString(String name, String key, String value) {
        sp(name).edit().putString(key, value).commit();
    }

    /**
     * A null object removes the key, so readObj gives null afterwards.
     */
    public static void saveObj(String key, Serializable obj) {
        if (obj == null) {
            sp("data").edit().remove(key).commit();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            // NO_WRAP keeps the Base64 text on one line, and readObj decodes it with the same
            // flag; if the flags differed, decoding would not match.
            putString("data", key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // When serialization fails, for example because a field is not serializable, nothing
            // is written and any earlier stored value stays.
            e.printStackTrace();
        }
    }

    public static Object readObj(String key) {
        String str = getString("data", key, null);
        if (str == null) {
            return null;
        }
        try {
            // Any failure while decoding or deserializing, such as text that is not serialized
            // data or a class that no longer matches, is printed and gives null, which is the same
            // result as a missing key.
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP))).readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
