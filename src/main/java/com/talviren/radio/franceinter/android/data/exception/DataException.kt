/*
 * Exception for data-layer failures. Without a message, the message becomes cause.toString(), so
 * DataException(cause = e) still reads like e.
 */
package com.talviren.radio.franceinter.android.data.exception

/**
 * Failure of a datastore or data repository (network, parsing or storage); the original error is
 * kept as cause.
 */
open class DataException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.toString(), cause) {

    /**
     * Constructor taking only a cause, so DataException(e) keeps e as cause.
     */
    constructor(cause: Throwable?) : this(null, cause)
}
