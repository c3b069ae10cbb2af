/*
 * Stand-in for the former Crashlytics "Answers" event SDK (no registry serves it): only the members
 * the app calls. Events are not sent; they are kept in memory (Answers.getLoggedEvents()).
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {

    private final String eventName;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getCustomAttributes() {
        return attributes;
    }
}
