/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, Object> configuration = new HashMap<>();
    private final List<String> sentHits = Collections.synchronizedList(new ArrayList<>());
    private final CustomObjects customObjects = new CustomObjects();
    private final Players players = new Players(this);

    public Tracker(Context context) {
    }

    public Tracker(Context context, HashMap<String, Object> configuration) {
        this.configuration.putAll(configuration);
    }

    /** Applies the configuration, then calls back at once. */
    public void setConfig(HashMap<String, Object> configuration, SetConfigCallback callback) {
        this.configuration.putAll(configuration);
        if (callback != null) {
            callback.setConfigEnd();
        }
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }

    public Screens Screens() {
        return new Screens(this);
    }

    /**
     * A new holder on each call in this stub, so publishers added through one call are not sent by
     * sendImpressions on another; the SDK keeps one holder per tracker.
     */
    public Publishers Publishers() {
        return new Publishers(this);
    }

    public InternalSearches InternalSearches() {
        return new InternalSearches(this);
    }

    public CustomObjects CustomObjects() {
        return customObjects;
    }

    public Players Players() {
        return players;
    }

    void send(String hit) {
        sentHits.add(hit);
    }

    /** The hits sent so far, oldest first. */
    public List<String> getSentHits() {
        return new ArrayList<>(sentHits);
    }
}
