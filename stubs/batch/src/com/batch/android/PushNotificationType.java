/*
 * Stand-in for the Batch push and in-app messaging SDK (not served by any registry): only the
 * members the app calls. Nothing reaches a server: events, tags and settings are kept in memory,
 * and no in-app message is ever pending.
 */
package com.batch.android;

public enum PushNotificationType {
    NONE, ALERT, LIGHTS, SOUND, VIBRATE
}
