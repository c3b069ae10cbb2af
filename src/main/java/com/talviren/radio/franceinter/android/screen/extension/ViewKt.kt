/*
 * Fades a view in or out over a default of 500 milliseconds. An optional callback runs when the
 * animation ends.
 */
package com.talviren.radio.franceinter.android.screen.extension

import android.view.View

const val ANIMATION_DURATION = 500L

fun View.fadeIn(duration: Long = ANIMATION_DURATION, onAnimationEnd: () -> Unit = {}) {
    // Made visible before animating, and alpha is not reset, so the fade starts from the view's
    // current alpha.
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction { onAnimationEnd() }
}

fun View.fadeOut(duration: Long = ANIMATION_DURATION, onAnimationEnd: () -> Unit = {}) {
    // The view becomes GONE only at the end, so it stays laid out while fading.
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction { visibility = View.GONE; onAnimationEnd() }
}
