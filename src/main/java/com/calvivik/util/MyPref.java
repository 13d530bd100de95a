/*
 * Wraps one private SharedPreferences file named MyPref, using each enum constant's name as its
 * key; string reads default to the empty string.
 */
package com.calvivik.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, one SharedPreferences entry per key.
 */
public class MyPref {

    public enum Keys {
        AddDate, ISWALKTHORGH
    }

    private final SharedPreferences sp;

    public MyPref(Context context) {
        sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public String getData(Keys key) {
        return sp.getString(key.name(), "");
    }

    public boolean getData(Keys key, boolean defValue) {
        return sp.getBoolean(key.name(), defValue);
    }

    public void setData(Keys key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        sp.edit().putBoolean(key.name(), value).apply();
    }
}
