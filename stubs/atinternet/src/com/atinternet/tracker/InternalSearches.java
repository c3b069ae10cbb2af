/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class InternalSearches {

    private final Tracker tracker;

    InternalSearches(Tracker tracker) {
        this.tracker = tracker;
    }

    public void add(String keyword, int resultScreenNumber) {
        tracker.send("search:" + keyword + "|page=" + resultScreenNumber);
    }
}
