/*
 * An exception whose message falls back to its cause's text, and whose network check walks the
 * whole cause chain. For example, a null message with an IOException cause takes that cause's
 * toString, and isNetworkError is true.
 */
package com.talviren.radio.franceinter.android.domain.exception

import java.io.IOException

/**
 * Failure of a domain job, as carried by the failed events; the data-layer error is kept as cause.
 */
open class DomainException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.toString(), cause) {

    constructor(cause: Throwable?) : this(null, cause)

    /**
     * True when a network error (no connection, timeout, unreachable host) is among the causes.
     */
    open val isNetworkError: Boolean
        get() = generateSequence(cause) { it.cause }.any { it is IOException }
}
