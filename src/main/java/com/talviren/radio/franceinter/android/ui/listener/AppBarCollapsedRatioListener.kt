/*
 * Turns each app bar offset change into a ratio scaled by factor and passes it to
 * onCollapsedRatioChanged.
 */
package com.talviren.radio.franceinter.android.ui.listener

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarCollapsedRatioListener(val factor: Float) :
    AppBarLayout.OnOffsetChangedListener {

    abstract fun onCollapsedRatioChanged(ratio: Float)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The ratio is 1 when y is 0 and falls as y goes negative; for example y -50, range 100
        // and factor 1 give 0.5, and results above 1 are capped at 1.
        val ratio = 1 - appBarLayout.y / appBarLayout.totalScrollRange * factor * -1
        onCollapsedRatioChanged(if (ratio > 1.0f) 1.0f else ratio)
    }
}
