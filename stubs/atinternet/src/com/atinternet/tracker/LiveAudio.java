/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class LiveAudio extends RichMedia {

    LiveAudio(Tracker tracker, String name, String chapter1, String chapter2, String chapter3) {
        super(tracker, name, chapter1, chapter2, chapter3);
    }

    public LiveAudio setLevel2(int level2) {
        this.level2 = level2;
        return this;
    }
}
