/*
 * Groups Compose preview settings so that one annotation on a composable renders it in light and
 * dark mode, or on a phone or a tablet.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Two stacked previews, so an annotated composable renders twice, once per night mode.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews

@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
annotation class PreviewNormalDevice

@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class PreviewTabletDevice
