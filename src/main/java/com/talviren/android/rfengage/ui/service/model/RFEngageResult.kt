/*
 * Outcome of an operation: Success carrying data, or Error holding an exception.
 */
package com.talviren.android.rfengage.ui.service.model

sealed class RFEngageResult<out R> {

    data class Success<out T>(val data: T) : RFEngageResult<T>()

    data class Error(val exception: Exception) : RFEngageResult<Nothing>()
}
