/*
 * Each property has a getter and no backing field, so every read calls ColorKt again and wraps the
 * result in a fresh Color value.
 */
package com.talviren.radio.franceinter.android.theme

import androidx.compose.ui.graphics.Color

/*
 * Kotlin view of the packed colors that ColorKt holds, for the Compose code of the app.
 */
val colorRedFranceInter: Color get() = Color(ColorKt.getColorRedFranceInter().toULong())
/**
 * toULong reinterprets the same 64 bits, so the packed value reaches Color unchanged.
 */
val colorPrimaryVariant: Color get() = Color(ColorKt.getColorPrimaryVariant().toULong())
val colorSurface: Color get() = Color(ColorKt.getColorSurface().toULong())
val colorGrey100: Color get() = Color(ColorKt.getColorGrey100().toULong())
val colorGrey200: Color get() = Color(ColorKt.getColorGrey200().toULong())
val colorGrey300: Color get() = Color(ColorKt.getColorGrey300().toULong())
val colorGrey500: Color get() = Color(ColorKt.getColorGrey500().toULong())
val colorGrey600: Color get() = Color(ColorKt.getColorGrey600().toULong())
val colorGrey900: Color get() = Color(ColorKt.getColorGrey900().toULong())
