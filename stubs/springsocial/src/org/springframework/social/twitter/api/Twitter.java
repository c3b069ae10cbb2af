/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.twitter.api;

import java.util.ArrayList;
import java.util.List;

import org.springframework.social.DuplicateStatusException;

/** Keeps the statuses posted with this connection. */
public class Twitter {

    private final TimelineOperations timelineOperations = new TimelineOperations();

    public TimelineOperations timelineOperations() {
        return timelineOperations;
    }

    public static class TimelineOperations {

        private final List<String> statuses = new ArrayList<String>();

        /**
         * Returns nothing here; the library posts the tweet and returns it as a Tweet.
         */
        public void updateStatus(String message) {
            if (statuses.contains(message)) {
                throw new DuplicateStatusException("twitter", "Status is a duplicate");
            }
            statuses.add(message);
        }
    }
}
