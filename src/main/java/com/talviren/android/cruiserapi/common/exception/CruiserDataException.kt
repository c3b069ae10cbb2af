package com.talviren.android.cruiserapi.common.exception

/**
 * Exception thrown when the Cruiser APIs answer with an error code or a body that cannot be used.
 *
 * @param message the exception message
 * @param cause A Throwable object corresponding to the cause
 * @param code The HTTP status code, when known
 */
public class CruiserDataException(
	message: String?,
	cause: Throwable? = null,
	code: Int? = null
) : CruiserException(message, cause, isNetworkError = false, code = code)
