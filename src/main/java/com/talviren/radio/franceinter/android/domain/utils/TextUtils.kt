package com.talviren.radio.franceinter.android.domain.utils

/**
 * Text checks usable outside the Android framework.
 */
object TextUtils {

    /**
     * True for null or a zero-length text.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
