package com.talviren.radio.franceinter.android.screen

/**
 * A generic class that holds a value with a loading status.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Error carries Nothing, so it fits any Result<T> through the out variance.
     */
    data class Error(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
