/*
 * Groups four colour integers, each marked @ColorInt, into one value with data-class equality and
 * copy.
 */
package com.talviren.player.view.style

import androidx.annotation.ColorInt

data class StyleColorOverride(
    @ColorInt val primaryColor: Int,
    @ColorInt val primaryDarkColor: Int,
    @ColorInt val primaryLightColor: Int,
    @ColorInt val secondaryColor: Int
)
