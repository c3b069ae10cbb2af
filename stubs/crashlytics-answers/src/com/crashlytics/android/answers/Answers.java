/*
 * Stand-in for the former Crashlytics "Answers" event SDK (no registry serves it): only the members
 * the app calls. Events are not sent; they are kept in memory (getLoggedEvents()).
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    private final List<CustomEvent> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        loggedEvents.add(event);
    }

    public List<CustomEvent> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
