// Stand-in for the on-device app indexing SDK (not served by any registry): only the members the
// app calls. The index is kept in memory for the process, one entry per url; nothing leaves the
// device.
package com.google.firebase.appindexing;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseAppIndex {
    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> entries = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    /** Adds each indexable, or replaces the one already stored under its url. */
    public synchronized void update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            entries.put(String.valueOf(indexable.getProperties().get("url")), indexable);
        }
    }
}
