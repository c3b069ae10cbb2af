package com.talviren.android.cruiserapi.common.exception

/**
 * Base of the errors thrown by the Cruiser API clients.
 *
 * @param message the exception message
 * @param cause the underlying cause, if any
 * @param isNetworkError true when the request could not reach the server (an IOException)
 * @param code the HTTP status code, when a response was received
 */
open class CruiserException(
	message: String?,
	cause: Throwable? = null,
	val isNetworkError: Boolean = false,
	val code: Int? = null
) : Exception(message, cause)
