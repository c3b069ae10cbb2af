/*
 * Immutable event that carries the text of one toast message.
 */
package com.talviren.radio.franceinter.android.data

data class ToastEvent(val message: String)
