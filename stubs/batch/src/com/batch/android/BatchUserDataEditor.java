/*
 * Stand-in for the Batch push and in-app messaging SDK (not served by any registry): only the
 * members the app calls. Nothing reaches a server: events, tags and settings are kept in memory,
 * and no in-app message is ever pending.
 */
package com.batch.android;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class BatchUserDataEditor {

    private final List<Runnable> operations = new ArrayList<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor clearTagCollection(String collection) {
        operations.add(() -> Batch.User.tagCollections.remove(collection));
        return this;
    }

    public BatchUserDataEditor addTag(String collection, String tag) {
        operations.add(() -> Batch.User.tagCollections
                .computeIfAbsent(collection, key -> new LinkedHashSet<>()).add(tag));
        return this;
    }

    /** Applies the changes made since the editor was created. */
    public void save() {
        synchronized (Batch.User.tagCollections) {
            for (Runnable operation : operations) {
                operation.run();
            }
        }
        operations.clear();
    }
}
