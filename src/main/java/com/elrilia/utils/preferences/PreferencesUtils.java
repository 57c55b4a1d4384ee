/*
 * Reads and writes int values in the app's default SharedPreferences; putInt uses apply(), so the
 * write reaches disk in the background while a following getInt already sees the new value.
 */
package com.elrilia.utils.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default SharedPreferences.
 */
public class PreferencesUtils {
    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
