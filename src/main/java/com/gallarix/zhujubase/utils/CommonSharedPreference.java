/*
 * Static helpers that read and write single int, float, long, boolean and String values in
 * SharedPreferences, obtained from the application context through Utils.getApp. Each type has a
 * two-argument overload that uses the DEFAULT file and a three-argument overload that takes an
 * explicit file name, always opened in MODE_PRIVATE. Reads return the caller's default when the
 * key is absent. Writes use commit, so they block until the value is written to disk and return
 * whether the write succeeded.
 */
package com.gallarix.zhujubase.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能：SharedPreference
 */

public final class CommonSharedPreference {
    /**
     * File name used by every overload that takes no sharedPreferencesName.
     */
    private final static String DEFAULT = "SP_Default";

    private CommonSharedPreference() {
        // Throws so the class cannot be instantiated, even through reflection, since every member
        // is static.
        throw new IllegalStateException();
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(DEFAULT, key, defaultValue);
    }

    public static int getInt(String sharedPreferencesName, String key, int defaultValue) {
        Context context = Utils.getApp();
        // Looked up again on each call. The platform caches SharedPreferences by name, so repeated
        // lookups return the same object.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // If the key holds a value of another type, such as a String, SharedPreferences throws
        // ClassCastException instead of returning defaultValue.
        int ret = sharedPreferences.getInt(key, defaultValue);
        return ret;
    }

    public static float getFloat(String key, float defaultValue) {
        return getFloat(DEFAULT, key, defaultValue);
    }

    public static float getFloat(String sharedPreferencesName, String key, float defaultValue) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        float ret = sharedPreferences.getFloat(key, defaultValue);
        return ret;
    }

    public static long getLong(String key, long defaultValue) {
        return getLong(DEFAULT, key, defaultValue);
    }

    public static long getLong(String sharedPreferencesName, String key, long defaultValue) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        long ret = sharedPreferences.getLong(key, defaultValue);
        return ret;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(DEFAULT, key, defaultValue);
    }

    public static boolean getBoolean(String sharedPreferencesName, String key, boolean defaultValue) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        boolean ret = sharedPreferences.getBoolean(key, defaultValue);
        return ret;
    }

    public static String getString(String key, String defaultValue) {
        return getString(DEFAULT, key, defaultValue);
    }

    public static String getString(String sharedPreferencesName, String key, String defaultValue) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is missing. Storing null with putString removes the
        // key, so it also reads back as defaultValue.
        String ret = sharedPreferences.getString(key, defaultValue);
        return ret;
    }

    public static boolean putInt(String key, int value) {
        return putInt(DEFAULT, key, value);
    }

    public static boolean putInt(String sharedPreferencesName, String key, int value) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // commit writes on the calling thread and returns false if the write fails. On the main
        // thread it holds the UI until the disk write is done.
        return sharedPreferences.edit().putInt(key, value).commit();
    }

    public static boolean putFloat(String key, float value) {
        return putFloat(DEFAULT, key, value);
    }

    public static boolean putFloat(String sharedPreferencesName, String key, float value) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // Stored as a float, so reading this key with getInt or getLong throws ClassCastException.
        return sharedPreferences.edit().putFloat(key, value).commit();
    }

    public static boolean putLong(String key, long value) {
        return putLong(DEFAULT, key, value);
    }

    public static boolean putLong(String sharedPreferencesName, String key, long value) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        return sharedPreferences.edit().putLong(key, value).commit();
    }

    public static boolean putBoolean(String key, boolean value) {
        return putBoolean(DEFAULT, key, value);
    }

    public static boolean putBoolean(String sharedPreferencesName, String key, boolean value) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        return sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static boolean putString(String key, String value) {
        return putString(DEFAULT, key, value);
    }

    public static boolean putString(String sharedPreferencesName, String key, String value) {
        Context context = Utils.getApp();
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // Returns commit's result, which is true only once the value is persisted.
        return sharedPreferences.edit().putString(key, value).commit();
    }
}
