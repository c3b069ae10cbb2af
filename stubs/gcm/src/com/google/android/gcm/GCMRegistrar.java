/*
 * Stand-in for the old Google Cloud Messaging client library (com.google.android.gcm), which no
 * registry serves and whose push cloud is not rebuilt: registration never reaches a server, so a
 * registration id is only known once a registration answer reaches the GCM service (which keeps
 * it, as the library does); until then getRegistrationId answers "".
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

    /** Keeps the id of a registration answer, or forgets it (null). */
    static void setRegistrationId(Context context, String registrationId) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(PROPERTY_REG_ID, registrationId == null ? "" : registrationId).apply();
    }

    /** The stored registration id, "" when none. */
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(PROPERTY_REG_ID, "");
    }
}
