/*
 * Values live in two private SharedPreferences files, fetched from the application context on each
 * call. put picks the editor method from the runtime type of the value, and get picks the getter
 * from the type of the default. A key must therefore be read back with a default of the same type
 * it was written with.
 */
package com.gallarix.p_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallarix.p_base.AppUtils;

/**
 * Key-value store of the app. Values of the user go to one file; the "system" values (server
 * address, environment, region) to another.
 */
public class SharedPreferenceUtil {
    private static final String USER_FILE = "share_data";
    private static final String SYSTEM_FILE = "share_system_data";
    /**
     * Created lazily without locking; the object holds no state, so an extra instance from racing
     * threads behaves the same.
     */
    private static SharedPreferenceUtil instance;

    public static SharedPreferenceUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceUtil();
        }
        return instance;
    }

    private SharedPreferences prefs(String name) {
        return AppUtils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putValue(String key, Object value) {
        put(prefs(USER_FILE), key, value);
    }

    public <T> T getValue(String key, T defValue) {
        return get(prefs(USER_FILE), key, defValue);
    }

    public void putSystemValue(String key, Object value) {
        put(prefs(SYSTEM_FILE), key, value);
    }

    public <T> T getSystemValue(String key, T defValue) {
        return get(prefs(SYSTEM_FILE), key, defValue);
    }

    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, a Double say, is stored as its toString() text. null stores null,
            // which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() updates memory at once and writes to disk in the background, reporting no
        // result.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(SharedPreferences sp, String key, T defValue) {
        Object value;
        // A null default falls through to getString. A Double default reaches the String cast and
        // throws ClassCastException. Reading a key written as a String with an Integer default
        // also throws ClassCastException, from SharedPreferences.
        if (defValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            value = sp.getFloat(key, (Float) defValue);
        } else {
            value = sp.getString(key, (String) defValue);
        }
        // T comes from the default, so the cast matches it for the five handled types.
        return (T) value;
    }
}
