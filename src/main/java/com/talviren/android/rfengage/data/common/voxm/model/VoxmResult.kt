/*
 * Represents an outcome as either Success with data or Error with an exception.
 */
package com.talviren.android.rfengage.data.common.voxm.model

sealed class VoxmResult<out R> {
    data class Success<out T>(val data: T) : VoxmResult<T>()
    data class Error(val exception: Exception) : VoxmResult<Nothing>()
}
