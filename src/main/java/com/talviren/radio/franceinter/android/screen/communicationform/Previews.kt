/*
 * Two annotation classes, each carrying a Compose preview for one device type with a background.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
annotation class PreviewNormal

@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class PreviewTablet
