/*
 * Stand-in for the push/in-app messaging SDK's entry point (A4S): only the members the second
 * program calls. No push or in-app service is run; the app always runs in its own process, and
 * the lock flags and the current intent are only kept.
 */
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class A4S {

    private static A4S instance;

    private boolean pushNotificationLocked;
    private boolean inAppDisplayLocked;
    private Intent intent;

    public static synchronized A4S get(Context context) {
        if (instance == null) {
            instance = new A4S();
        }
        return instance;
    }

    /** The SDK's own process is never started here. */
    public static boolean isInA4SProcess(Context context) {
        return false;
    }

    public void setPushNotificationLocked(boolean locked) {
        pushNotificationLocked = locked;
    }

    public void setInAppDisplayLocked(boolean locked) {
        inAppDisplayLocked = locked;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void startActivity(Activity activity) {
    }

    public void stopActivity(Activity activity) {
    }
}
