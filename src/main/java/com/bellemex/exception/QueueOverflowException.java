/*
 * Always of type QUEUE_OVERFLOW with a fixed message, and it takes no arguments.
 */
package com.bellemex.exception;

/** More ads were handed to an ad queue than it holds. */
public class QueueOverflowException extends WSException {

    public QueueOverflowException() {
        super(ExceptionTypes.QUEUE_OVERFLOW, "The ad queue is full");
    }
}
