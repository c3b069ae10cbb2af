/*
 * Stand-in for the AT Internet analytics SDK (not served by any registry): only the members the
 * app calls. Hits are not sent anywhere; each one is recorded in memory (Tracker.getSentHits()).
 */
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomObjects {

    final List<Map<String, Object>> objects = new ArrayList<>();

    public CustomObjects add(Map<String, ?> customObject) {
        objects.add(new java.util.HashMap<>(customObject));
        return this;
    }
}
