/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class Players {

    private final Tracker tracker;

    Players(Tracker tracker) {
        this.tracker = tracker;
    }

    public MediaPlayer add() {
        return new MediaPlayer(tracker);
    }
}
