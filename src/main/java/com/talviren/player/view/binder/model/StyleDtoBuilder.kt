/*
 * Collects a context, a style resource and optional colours, then reads the style's PlayerView
 * attributes into a StyleDto. Properties are set first and build is called last; a set
 * colorOverride wins over the four colour resource ids.
 */
package com.talviren.player.view.binder.model

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.talviren.player.view.R
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.style.StyleColorOverride

class StyleDtoBuilder {
    var context: Context? = null
    var styleRes: Int? = null
    var colorOverride: StyleColorOverride? = null
    var primaryColorRes: Int? = null
    var primaryDarkColorRes: Int? = null
    var primaryLightColorRes: Int? = null
    var secondaryColorRes: Int? = null

    /**
     * Returns null when no colour id is set, so the style keeps its own colours; otherwise each
     * unset id falls back to its pv_default colour, e.g. setting only secondaryColorRes still
     * resolves all four.
     */
    @SuppressLint("ResourceAsColor")
    private fun getStyleColorOverride(context: Context): StyleColorOverride? {
        if (primaryColorRes == null &&
            primaryDarkColorRes == null &&
            primaryLightColorRes == null &&
            secondaryColorRes == null
        ) {
            return null
        }

        return StyleColorOverride(
            primaryColor = ContextCompat.getColor(
                context,
                primaryColorRes ?: R.color.pv_default_primary,
            ),
            primaryDarkColor = ContextCompat.getColor(
                context,
                primaryDarkColorRes ?: R.color.pv_default_primary_dark,
            ),
            primaryLightColor = ContextCompat.getColor(
                context,
                primaryLightColorRes ?: R.color.pv_default_primary_light,
            ),
            secondaryColor = ContextCompat.getColor(
                context,
                secondaryColorRes ?: R.color.pv_default_secondary,
            ),
        )
    }

    internal fun build(): StyleDto {
        // build throws IllegalArgumentException unless context and styleRes are both set.
        val styleContext = requireNotNull(context)
        val style = requireNotNull(styleRes)

        val sliderTypedArray = styleContext.obtainStyledAttributes(
            style,
            R.styleable.PlayerView,
        )

        return try {
            styleContext.parseStyleDto(
                attrs = sliderTypedArray,
                styleOverride = colorOverride ?: getStyleColorOverride(styleContext),
            )
        } finally {
            // Recycled in finally so the typed array is released even when parsing throws.
            sliderTypedArray.recycle()
        }
    }
}
