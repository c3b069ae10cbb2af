/*
 * Stand-in for the Batch push and in-app messaging SDK (not served by any registry): only the
 * members the app calls. Nothing reaches a server: events, tags and settings are kept in memory,
 * and no in-app message is ever pending.
 */
package com.batch.android;

public class UserAction {

    private final String identifier;
    private final UserActionRunnable runnable;

    public UserAction(String identifier, UserActionRunnable runnable) {
        this.identifier = identifier;
        this.runnable = runnable;
    }

    public String getIdentifier() {
        return identifier;
    }

    public UserActionRunnable getRunnable() {
        return runnable;
    }
}
