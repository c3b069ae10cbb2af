/*
 * Loads the media route button's external-route drawable from the MediaRouter theme once, then
 * tints it on request and sets it back on the button.
 */
package com.talviren.player.view.components

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.R
import androidx.mediarouter.app.MediaRouteButton

internal class MediaRouteButtonTintColorer(
    private val mediaRouteButton: MediaRouteButton,
) {

    private var drawable: Drawable? = null

    init {
        val themeWrapper = ContextThemeWrapper(mediaRouteButton.context, R.style.Theme_MediaRouter)
        val contextTheme: TypedArray =
            themeWrapper.obtainStyledAttributes(
                null,
                R.styleable.MediaRouteButton,
                R.attr.mediaRouteButtonStyle,
                0,
            )
        // The drawable can be null when the theme lacks it, and setTintColor then returns without
        // touching the button.
        drawable = contextTheme.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        contextTheme.recycle()
    }

    fun setTintColor(@ColorInt tintColor: Int) {
        drawable?.apply {
            DrawableCompat.setTint(this, tintColor)
            // Copies the button's drawable state so the tinted drawable shows the button's current
            // state.
            state = mediaRouteButton.drawableState
        } ?: return

        mediaRouteButton.setRemoteIndicatorDrawable(drawable)
    }
}
