package com.talviren.radio.franceinter.android.screen.extension

import android.content.Context
import android.content.Intent

/**
 * An extension function to start implicit intent (browser, mailto, etc...)
 */
fun Context?.openIntent(
    intent: Intent
) {
    // An implicit intent with no matching activity would make startActivity throw, so resolve it
    // first. A null context opens nothing.
    val openingIsPossible = this?.packageManager?.let { intent.resolveActivity(it) } != null
    if (openingIsPossible) {
        this?.startActivity(intent)
    }
}
