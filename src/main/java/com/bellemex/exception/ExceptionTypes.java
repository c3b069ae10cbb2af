/*
 * The controller reports NO_AD and NETWORK_ERROR; QUEUE_OVERFLOW comes from
 * QueueOverflowException.
 */
package com.bellemex.exception;

/** The kinds of failure an ad space reports to its error listener. */
public enum ExceptionTypes {
    NO_AD, NETWORK_ERROR, QUEUE_OVERFLOW, SDK_ERROR, JSON_PARSE_ERROR
}
