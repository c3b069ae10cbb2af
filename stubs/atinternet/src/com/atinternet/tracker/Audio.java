/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class Audio extends RichMedia {

    private int duration;

    Audio(Tracker tracker, String name, String chapter1, String chapter2, String chapter3, int duration) {
        super(tracker, name, chapter1, chapter2, chapter3);
        this.duration = duration;
    }

    public Audio setLevel2(int level2) {
        this.level2 = level2;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
