/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class Screens {

    private final Tracker tracker;

    Screens(Tracker tracker) {
        this.tracker = tracker;
    }

    public Screen add(String name) {
        return new Screen(tracker, name, null, null, null);
    }

    public Screen add(String name, String chapter1, String chapter2, String chapter3) {
        return new Screen(tracker, name, chapter1, chapter2, chapter3);
    }
}
