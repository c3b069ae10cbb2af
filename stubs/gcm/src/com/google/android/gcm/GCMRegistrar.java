/*
 * Stand-in for the old Google Cloud Messaging client library (com.google.android.gcm), which no
 * registry serves and whose push cloud is not rebuilt: registration never reaches a server, so no
 * registration id is ever handed out and getRegistrationId answers "".
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";

    private GCMRegistrar() {
    }

    /** Nothing to check: the stand-in needs no device feature. */
    public static void checkDevice(Context context) {
    }

    /** Nothing to check: the stand-in needs no manifest entry. */
    public static void checkManifest(Context context) {
    }

    /** The request is dropped: there is no push cloud to register with. */
    public static void register(Context context, String... senderIds) {
    }

    /** Forgets the stored registration id, if any. */
    public static void unregister(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .remove(PROPERTY_REG_ID).apply();
    }

    /** The stored registration id, "" when none (always, with this stand-in). */
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(PROPERTY_REG_ID, "");
    }
}
