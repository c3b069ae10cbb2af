/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

import android.content.Context;

public final class Debugger {

    private static Tracker tracker;
    private static boolean viewerVisible;

    private Debugger() {
    }

    /**
     * Shows nothing here, unlike the SDK, which overlays a hit viewer.
     */
    public static void create(Context context, Tracker tracker) {
        Debugger.tracker = tracker;
    }

    public static void setViewerVisibility(boolean visible) {
        viewerVisible = visible;
    }

    public static void remove() {
        tracker = null;
        viewerVisible = false;
    }
}
