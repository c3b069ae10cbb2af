/*
 * Builds the app's Material theme from a light and a dark palette that share the same red primary
 * and secondary colours. `ApplicationTheme` picks a palette from the `darkTheme` flag, which
 * defaults to the system setting, and wraps the content in `MaterialTheme` with the shared
 * typography.
 */
package com.talviren.radio.franceinter.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val themeLightColors = lightColors(
    primary = colorRedFranceInter,
    primaryVariant = colorPrimaryVariant,
    secondary = colorRedFranceInter,
    surface = Color.White,
    background = colorGrey100,
    onSurface = colorGrey900,
    onBackground = colorGrey600
)

/**
 * Private, unlike the light palette, so other code reaches the dark colours only through
 * `ApplicationTheme`.
 */
private val themeDarkColors = darkColors(
    primary = colorRedFranceInter,
    primaryVariant = colorPrimaryVariant,
    secondary = colorRedFranceInter,
    surface = colorSurface,
    background = colorGrey900,
    onSurface = Color.White,
    onBackground = Color.White
)

val maxWidthPhonePortrait = 400.dp

@Composable
fun ApplicationTheme(
    content: @Composable() () -> Unit,
    darkTheme: Boolean = isSystemInDarkTheme()
) {
    // Example: on a device in dark mode with no argument given, `isSystemInDarkTheme()` returns
    // true and `themeDarkColors` is used.
    val colors = if (darkTheme) themeDarkColors else themeLightColors

    MaterialTheme(
        colors = colors,
        typography = typography,
        content = content
    )
}

/**
 * Same theme with the content last, for callers passing it as a trailing lambda.
 */
@Composable
fun ApplicationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) = ApplicationTheme(content, darkTheme)
