/*
 * Derives the app's role-named colors from whichever MaterialTheme is active at the call site.
 */
package com.talviren.radio.franceinter.android.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Content colors of the current ApplicationTheme, by use.
 */
class RfColors(
    val textPrimary: Color,
    val iconPrimary: Color
)

object RfTheme {
    /**
     * Both roles read MaterialTheme.colors.onSurface, and each read builds a new RfColors;
     * ReadOnlyComposable fits because the getter only reads theme values.
     */
    val colors: RfColors
        @Composable
        @ReadOnlyComposable
        get() = RfColors(
            textPrimary = MaterialTheme.colors.onSurface,
            iconPrimary = MaterialTheme.colors.onSurface
        )
}
