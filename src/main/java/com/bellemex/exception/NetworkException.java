/*
 * Carries the HTTP status when it is known. The one-argument form, which the controller uses for
 * I/O failures, records 0.
 */
package com.bellemex.exception;

/** The ad engine could not be reached, or answered with an HTTP error. */
public class NetworkException extends WSException {

    private final int statusCode;

    public NetworkException(String message) {
        this(message, 0);
    }

    public NetworkException(String message, int statusCode) {
        super(ExceptionTypes.NETWORK_ERROR, message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
