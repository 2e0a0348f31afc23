/*
 * Reads and writes string values in the private SharedPreferences file "jerseyPref", which is
 * opened once per Utility instance.
 */
package com.ixledex.makejersy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Utility {
    private static final String PREF_FILE_NAME = "jerseyPref";
    private Context context;

    private SharedPreferences pref;

    public Utility(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getStringFromPref(String key) {
        // A missing key returns the empty default rather than null.
        return pref.getString(key, "");
    }

    public void putStringInPref(String key, String values) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, values);
        // commit writes synchronously, so the value is on disk before this method returns.
        editor.commit();
    }
}
