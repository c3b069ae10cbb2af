/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.facebook.api;

import java.util.ArrayList;
import java.util.List;

/** Keeps the statuses posted with this connection. */
public class Facebook {

    private final FeedOperations feedOperations = new FeedOperations();

    public FeedOperations feedOperations() {
        return feedOperations;
    }

    public static class FeedOperations {

        private final List<String> statuses = new ArrayList<String>();

        public String updateStatus(String message) {
            if (statuses.contains(message)) {
                throw new IllegalStateException("Duplicate status message");
            }
            statuses.add(message);
            // The id returned is the count of statuses kept: the first gives "1".
            return String.valueOf(statuses.size());
        }
    }
}
