/*
 * Built by onAnswer for a no-ad answer and carries the engine's text.
 */
package com.bellemex.exception;

/** The ad engine has no ad for this ad space. */
public class NoAdException extends WSException {

    public NoAdException(String message) {
        super(ExceptionTypes.NO_AD, message);
    }
}
