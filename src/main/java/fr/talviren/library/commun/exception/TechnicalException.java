/*
 * Unchecked exception for technical failures, so methods can throw it without declaring it;
 * callers may give a cause, a message or both.
 */
package fr.talviren.library.commun.exception;

public class TechnicalException extends RuntimeException {

    public TechnicalException(Throwable cause) {
        super(cause);
    }

    public TechnicalException(String message) {
        super(message);
    }

    public TechnicalException(String message, Throwable cause) {
        super(message, cause);
    }
}
