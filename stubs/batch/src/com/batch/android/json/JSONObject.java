/*
 * Stand-in for the Batch push and in-app messaging SDK (not served by any registry): only the
 * members the app calls. Nothing reaches a server: events, tags and settings are kept in memory,
 * and no in-app message is ever pending.
 */
package com.batch.android.json;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object as handed to user actions: string values by key. */
public class JSONObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public JSONObject() {
    }

    public JSONObject(Map<String, ?> values) {
        this.values.putAll(values);
    }

    public JSONObject put(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    /** The value as a string, or "" when absent or null. */
    public String optString(String name) {
        return optString(name, "");
    }

    public String optString(String name, String fallback) {
        Object value = values.get(name);
        return value != null ? value.toString() : fallback;
    }

    @Override
    public String toString() {
        return new org.json.JSONObject(values).toString();
    }
}
