/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class Publishers {

    private final Tracker tracker;
    private final List<Publisher> publishers = new ArrayList<>();

    Publishers(Tracker tracker) {
        this.tracker = tracker;
    }

    public Publisher add(String campaignId) {
        Publisher publisher = new Publisher(tracker, campaignId);
        publishers.add(publisher);
        return publisher;
    }

    public void sendImpressions() {
        for (Publisher publisher : publishers) {
            publisher.sendImpression();
        }
    }
}
