// Stand-in for the on-device app indexing SDK (not served by any registry): only the members the
// app calls. An indexable is the set of properties its builder was given, its type included.
package com.google.firebase.appindexing;

import java.util.Collections;
import java.util.Map;

public final class Indexable {
    private final Map<String, Object> properties;

    public Indexable(Map<String, Object> properties) {
        this.properties = Collections.unmodifiableMap(properties);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
