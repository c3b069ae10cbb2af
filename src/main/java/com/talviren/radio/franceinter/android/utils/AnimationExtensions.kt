/*
 * View extensions that run a vertical translate animation over one view height, using a duration
 * from an integer resource unless a duration is passed.
 */
package com.talviren.radio.franceinter.android.utils

import android.view.View
import android.view.animation.TranslateAnimation
import com.talviren.radio.franceinter.android.R

fun View.slideUp(duration: Int = context.resources.getInteger(R.integer.default_translation_duration)) {
    visibility = View.VISIBLE
    val animate = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
    animate.duration = duration.toLong()
    animate.fillAfter = true
    startAnimation(animate)
}

/**
 * Moves the view down by its own height and, through fillAfter, leaves it drawn there while it
 * stays VISIBLE.
 */
fun View.slideDown(duration: Int = context.resources.getInteger(R.integer.default_translation_duration)) {
    visibility = View.VISIBLE
    val animate = TranslateAnimation(0f, 0f, 0f, height.toFloat())
    animate.duration = duration.toLong()
    animate.fillAfter = true
    startAnimation(animate)
}
