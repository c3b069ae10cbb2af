/*
 * Stand-in for the social network's app-events (analytics) logger: only the member the second
 * program calls. Nothing is sent; the activation is only counted.
 */
package com.facebook;

import android.content.Context;

public class AppEventsLogger {

    private static int activations;

    public static void activateApp(Context context, String applicationId) {
        activations++;
    }
}
