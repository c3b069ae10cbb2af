/*
 * Stand-in for the Batch push and in-app messaging SDK (not served by any registry): only the
 * members the app calls. Nothing reaches a server: events, tags and settings are kept in memory,
 * and no in-app message is ever pending.
 */
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class BatchEventData {

    final Map<String, Object> attributes = new LinkedHashMap<>();

    public BatchEventData put(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
