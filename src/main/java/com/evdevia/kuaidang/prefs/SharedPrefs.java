/*
 * Static helpers over one private preferences file named config, which holds the login cookie and
 * the category flag. Reads return an empty string or false when a key is missing.
 */
package com.evdevia.kuaidang.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    /**
     * Only String, Boolean and Integer values are written; any other type, including null, writes
     * nothing, yet commit still runs and blocks until the file is saved.
     */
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
