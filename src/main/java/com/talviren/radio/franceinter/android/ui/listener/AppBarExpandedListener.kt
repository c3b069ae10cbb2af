/*
 * Reduces app bar offset changes to an expanded or collapsed flag, and calls onStateChanged only
 * when that flag changes. The flag starts as null, so the first event always reports.
 */
package com.talviren.radio.franceinter.android.ui.listener

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarExpandedListener : AppBarLayout.OnOffsetChangedListener {

    var currentIsExpanded: Boolean? = null
        private set

    abstract fun onStateChanged(state: Boolean)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A negative y relative to the scroll range counts as collapsed, and zero or positive
        // counts as expanded.
        if (appBarLayout.y / appBarLayout.totalScrollRange < 0f) {
            if (currentIsExpanded != false) {
                currentIsExpanded = false
                onStateChanged(false)
            }
        } else {
            if (currentIsExpanded != true) {
                currentIsExpanded = true
                onStateChanged(true)
            }
        }
    }
}
