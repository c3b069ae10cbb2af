/*
 * Recolors the cast button's connected-route icon: it loads that drawable from the MediaRouter
 * theme's button style, tints it and installs it as the button's remote indicator.
 */
package com.talviren.player.view.extension

import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.R
import androidx.mediarouter.app.MediaRouteButton

/**
 * Sets the color of the CastButton's custom drawable to represent the Cast connection's state
 *
 * @param color Color int
 */
fun MediaRouteButton?.setTintColor(@ColorInt color: Int) {
    val button = this ?: return
    val context = ContextThemeWrapper(button.context, R.style.Theme_MediaRouter)
    val styledAttributes = context.obtainStyledAttributes(
        null,
        R.styleable.MediaRouteButton,
        R.attr.mediaRouteButtonStyle,
        0,
    )
    val drawable =
        styledAttributes.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        ?: return
    styledAttributes.recycle()
    DrawableCompat.setTint(drawable, color)
    // Copies the button's current drawable state so the new drawable shows the matching state at
    // once instead of its default.
    drawable.setState(button.drawableState)
    button.setRemoteIndicatorDrawable(drawable)
}
