/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

public class Campaign {

    final String campaignId;

    Campaign(String campaignId) {
        this.campaignId = campaignId;
    }
}
