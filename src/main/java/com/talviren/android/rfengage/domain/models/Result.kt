/*
 * Result is either a Success with data or an Error with an exception; because Error extends
 * Result<Nothing>, it fits any Result type.
 */
package com.talviren.android.rfengage.domain.models

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
