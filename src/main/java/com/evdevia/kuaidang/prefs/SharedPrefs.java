package com.evdevia.kuaidang.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static SharedPreferences getPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(/*shared file name*/"config", 0);
        return prefs;
    }

    public static String getString2(Context context, String key) {
        return getPrefs(context).getString(/*key*/key, /*default value*/"");
    }

    public static boolean getBoolean2(Context context, String key) {
        return getPrefs(context).getBoolean(/*key*/key, /*default value*/false);
    }

    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor prefsEditor = getPrefs(context).edit();
        if (value instanceof String) {
            prefsEditor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            prefsEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            prefsEditor.putInt(key, (Integer) value);
        }
        prefsEditor.commit();
    }
}
