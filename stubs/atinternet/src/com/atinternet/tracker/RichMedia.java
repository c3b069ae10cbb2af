/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

/** A media being followed: its play, pause, move and stop actions are recorded as hits. */
public abstract class RichMedia {

    final Tracker tracker;
    private final String name;
    final String chapters;
    int level2;

    RichMedia(Tracker tracker, String name, String chapter1, String chapter2, String chapter3) {
        this.tracker = tracker;
        this.name = name;
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{chapter1, chapter2, chapter3}) {
            if (part != null && !part.isEmpty()) {
                builder.append(part).append("::");
            }
        }
        this.chapters = builder.toString();
    }

    public String getName() {
        return name;
    }

    void hit(String action) {
        tracker.send("media:" + action + ":" + chapters + name + "|level2=" + level2);
    }

    /**
     * The refresh duration is ignored here; the SDK sends refresh hits at that period while the
     * media plays.
     */
    public void sendPlay(int refreshDuration) {
        hit("play");
    }

    public void sendPause() {
        hit("pause");
    }

    public void sendResume() {
        hit("resume");
    }

    public void sendMove() {
        hit("move");
    }

    public void sendStop() {
        hit("stop");
    }
}
