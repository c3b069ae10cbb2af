/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class Medium extends RichMedia {

    private final String mediaLabel;
    private String linkedContent;

    Medium(Tracker tracker, String mediaLabel, String theme1, String theme2, String theme3) {
        super(tracker, mediaLabel, theme1, theme2, theme3);
        this.mediaLabel = mediaLabel;
    }

    public String getMediaLabel() {
        return mediaLabel;
    }

    public String getLinkedContent() {
        return linkedContent;
    }

    public void setLinkedContent(String linkedContent) {
        this.linkedContent = linkedContent;
    }
}
