/*
 * Opens the push library's own private SharedPreferences file; every call opens the same named
 * store, and UniqueIdentifier keeps its id there.
 */
package com.dranelor.gcm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push library's own preferences.
 */
public final class Prefs {

    private static final String NAME = "com.dranelor.gcm";

    private Prefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
