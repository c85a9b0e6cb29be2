/*
 * Wraps one private SharedPreferences file, named by NAME and looked up from the application
 * instance on each call. Typed getters fall back to the caller's default, and each setter writes a
 * single key.
 */
package com.belverex.rdq.jmnqa.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belverex.rdq.jmnqa.application.App;

/**
 * Reads and writes the app's settings. It needs only the application, so activities may call it
 * from attachBaseContext.
 */
public class PreferenceUtil {
    private static final String NAME = "config";

    /**
     * The file is fetched anew on every call, so no instance is cached here.
     */
    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default is returned only when the key is absent. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    /**
     * apply() writes to disk in the background, but getters see the new value at once.
     */
    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
