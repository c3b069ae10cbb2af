/*
 * Multipreview annotations for Compose. Putting one on a composable renders it once for each
 * @Preview the annotation carries, so a single annotation gives light and dark variants,
 * optionally on both phone and tablet.
 */
package com.talviren.radio.franceinter.android.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/*
 * Preview annotations of the components: light and dark, phone and tablet.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class MyAppPreviewB

/**
 * The same light and dark pair as MyAppPreviewB, under another name.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class TalviRenMultiPreviewTheme

/**
 * Four previews: each night mode on each device size.
 */
@Preview(name = "Phone light", device = Devices.PHONE, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Phone dark", device = Devices.PHONE, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Tablet light", device = Devices.TABLET, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Tablet dark", device = Devices.TABLET, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class TalviRenAllDevicesMultiPreviewTheme

/**
 * A single preview with a background drawn behind the composable.
 */
@Preview(name = "Default", showBackground = true)
annotation class DefaultPreviews
