/*
 * The checked base of the SDK's failures; its type lets an error listener tell failures apart
 * without instanceof.
 */
package com.bellemex.exception;

/** A failure of the ad SDK, with its kind. */
public class WSException extends Exception {

    private final ExceptionTypes type;

    public WSException(ExceptionTypes type, String message) {
        super(message);
        this.type = type;
    }

    public ExceptionTypes getType() {
        return type;
    }
}
