/*
 * Thin pass-throughs to android.util.Log. @JvmOverloads lets Java callers omit the throwable, and
 * a null throwable logs the message alone.
 */
package com.talviren.radio.franceinter.android.utils

import android.util.Log

/**
 * The app's log calls, written to the platform log.
 */
object AppLog {

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
