/*
 * Stand-in for the social network's SDK set-up (its app-events analytics are not rebuilt): only
 * the members the app calls. Nothing is sent; the switches are only kept.
 */
package com.facebook;

public final class FacebookSdk {

    private static boolean fullyInitialized;
    private static boolean autoLogAppEventsEnabled;

    private FacebookSdk() {
    }

    public static void fullyInitialize() {
        fullyInitialized = true;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }
}
