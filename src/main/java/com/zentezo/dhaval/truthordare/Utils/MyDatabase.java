/*
 * Reads and writes single typed values in the app's default SharedPreferences through static
 * helpers. Nothing is cached: each call fetches the preferences again. Getters fall back to the
 * caller's default when the key is missing. The single-value setters write with commit and return
 * its result. Lists are flattened into one string joined by a fixed separator, written with apply,
 * and split back apart when read. The two prefix fields are joined to a suffix by callers to build
 * per-topic keys.
 */
package com.zentezo.dhaval.truthordare.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class MyDatabase {
    /**
     * Private, so the class is used only through its static members.
     */
    private MyDatabase() {
    }

    /**
     * Key prefixes meant to be concatenated with a suffix: CustomList + "x" gives the key
     * "custom_x". These are mutable statics, so changing one changes every key built from it
     * afterwards.
     */
    public static String Users              = "users_";
    public static String CustomList         = "custom_";

    public static String getStringPreference(Context activity, String keyName) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            // Gives null when the key has never been stored.
            return saveDataPref.getString(keyName, null);
        } else return null;
    }

    public static String getStringPreference(Context activity, String keyName, String def) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            return saveDataPref.getString(keyName, def);
        } else return null;
    }

    public static boolean setStringPreference(Context activity, String keyName, String data) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        // A null or empty key is rejected with false and nothing is written.
        if (saveDataPref != null && !TextUtils.isEmpty(keyName)) {
            SharedPreferences.Editor edit = saveDataPref.edit();
            edit.putString(keyName, data);
            // commit writes synchronously and returns true only if the write reached storage.
            return edit.commit();
        } else return false;
    }

    public static void setListString(Context activity, String key, ArrayList<String> list) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null && !TextUtils.isEmpty(key)) {
            // A null list is not guarded and would throw here.
            String[] strings = list.toArray(new String[0]);
            // Items are joined into one string, e.g. ["a","b"] becomes "a", separator, "b". An
            // empty list stores "". Items must not contain the separator, or they come back split.
            // apply writes in the background and reports no success.
            saveDataPref.edit().putString(key, TextUtils.join("‚‗‚", strings)).apply();
        }
    }

    public static ArrayList<String> getListString(Context activity, String key) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null && !TextUtils.isEmpty(key)) {
            // TextUtils.split treats the separator as a regular expression and returns an empty
            // array for an empty string. A missing key therefore reads back as an empty list
            // rather than [""]. The result is wrapped in a new ArrayList so callers can add and
            // remove.
            return new ArrayList<>(Arrays.asList(TextUtils.split(saveDataPref.getString(key, ""), "‚‗‚")));
        } else return new ArrayList<>();
    }

    /**
     * Like the other typed getters, this throws ClassCastException if the key was stored with a
     * different type.
     */
    public static float getFloatPreference(Context activity, String keyName, float defVal) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            return saveDataPref.getFloat(keyName, defVal);
        } else return defVal;
    }

    /**
     * Unlike the string and list setters, the numeric and boolean setters do not check for an
     * empty key.
     */
    public static boolean setFloatPreference(Context activity, String keyName, float data) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            SharedPreferences.Editor edit = saveDataPref.edit();
            edit.putFloat(keyName, data);
            return edit.commit();
        } else return false;
    }

    public static long getLongPreference(Context activity, String keyName, long defVal) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            return saveDataPref.getLong(keyName, defVal);
        } else return defVal;
    }

    public static boolean setLongPreference(Context activity, String keyName, long data) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            SharedPreferences.Editor edit = saveDataPref.edit();
            edit.putLong(keyName, data);
            return edit.commit();
        } else return false;
    }

    public static int getIntegerPreference(Context activity, String keyName, int defVal) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            return saveDataPref.getInt(keyName, defVal);
        } else return defVal;
    }

    public static boolean setIntegerPreference(Context activity, String keyName, int data) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            SharedPreferences.Editor edit = saveDataPref.edit();
            edit.putInt(keyName, data);
            return edit.commit();
        } else return false;
    }

    public static boolean getBooleanPreference(Context activity, String keyName, boolean defValue) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            return saveDataPref.getBoolean(keyName, defValue);
        } else return defValue;
    }

    public static boolean setBooleanPreference(Context activity, String keyName, boolean data) {
        SharedPreferences saveDataPref = PreferenceManager.getDefaultSharedPreferences(activity);
        if (saveDataPref != null) {
            SharedPreferences.Editor edit = saveDataPref.edit();
            edit.putBoolean(keyName, data);
            return edit.commit();
        } else return false;
    }
}
