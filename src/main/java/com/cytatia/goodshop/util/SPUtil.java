package com.cytatia.goodshop.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cytatia.goodshop.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * The app's stored settings and session values, kept in one SharedPreferences file.
 */
public class SPUtil {

    private static final String FILE_NAME = "goodshop_config";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when nothing is stored.
     */
    public static String getString(String key) {
        String value = sp().getString(key, "");
        return value == null ? "" : value;
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * The stored number, or 0 when nothing is stored.
     */
    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * The stored flag, or false when nothing is stored.
     */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void saveboolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Stores a Serializable object as Base64 text of its serialized form. Objects that cannot be
     * serialized are not stored.
     */
    public static void saveObjectToShare(String key, Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        saveString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }
}
