/*
 * Both values come from the platform rather than from app resources: one resolves a theme
 * attribute, the other looks up a system dimension by name.
 */
package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import android.util.TypedValue

/**
 * Heights of the system bars the screens lay their headers out against, in pixels; 0 without a
 * context or when the platform does not give the value.
 */
object ToolbarTools {

    /**
     * The theme's action bar size.
     */
    @JvmStatic
    fun getToolbarHeight(context: Context?): Int {
        val typedValue = TypedValue()
        // resolveAttribute returns false when the theme does not define the attribute.
        if (context == null || !context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return 0
        }
        // Converts the dimension with the screen density; for example, 56dp at density 2.75 gives
        // 154px.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
    }

    /**
     * The platform's status bar height.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
