/*
 * Stand-in for the consent SDK's logger (the SDK is not served by any registry): writes to
 * android.util.Log.
 */
package io.didomi.sdk

object Log {
    @JvmStatic
    fun e(tag: String, throwable: Throwable?) {
        android.util.Log.e(tag, throwable?.message, throwable)
    }

    @JvmStatic
    fun e(tag: String, message: String?, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }
}
