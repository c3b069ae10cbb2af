/*
 * Returns a random UUID for this installation and creates and stores it on the first call. The
 * method is synchronized, so two threads cannot create different ids.
 */
package com.dranelor.gcm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identifier of this installation for the push server: made once and kept in the push
 * preferences.
 */
public final class UniqueIdentifier {

    private static final String KEY = "unique_identifier";

    private UniqueIdentifier() {
    }

    public static synchronized String id(Context context) {
        SharedPreferences prefs = Prefs.get(context);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned.
            prefs.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
