/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public final class Privacy {

    public enum VisitorMode { OptIn, OptOut, Exempt, None }

    private static VisitorMode visitorMode = VisitorMode.None;

    private Privacy() {
    }

    public static void setVisitorMode(VisitorMode mode) {
        visitorMode = mode;
    }

    public static VisitorMode getVisitorMode() {
        return visitorMode;
    }
}
