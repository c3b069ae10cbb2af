/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social;

/** Thrown when a status that was already posted is posted again. */
public class DuplicateStatusException extends RuntimeException {

    /**
     * This class extends RuntimeException directly, where Spring Social's extends
     * OperationNotPermittedException.
     */
    public DuplicateStatusException(String providerId, String message) {
        super(providerId + ": " + message);
    }
}
