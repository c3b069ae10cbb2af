package com.talviren.android.cruiserapi.common.exception

/**
 * Exception thrown during IO operations with the Cruiser APIs
 *
 * You can check the inner cause to understand the issue
 *
 * @param message the exception message
 * @param cause A Throwable object corresponding to the cause
 * @param code The error code
 */
public class CruiserNetworkException(
	message: String?,
	cause: Throwable? = null,
	code: Int? = null
) : CruiserException(message, cause, isNetworkError = true, code = code)
