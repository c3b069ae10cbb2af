/*
 * A checked exception, so callers must catch or declare it; the cause keeps the underlying
 * failure.
 */
package com.lanrovo.cmp.exceptions;

/**
 * Thrown when a stored TC string cannot be decoded.
 */
public class TCStringDecodeException extends Exception {

    public TCStringDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
