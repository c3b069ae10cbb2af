package com.talviren.radio.franceinter.android.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talviren.radio.franceinter.android.R

/**
 * Book is registered twice, as the default weight and as Light, so Light text falls back to the
 * book face.
 */
val fontFranklinGothic = FontFamily(
    Font(R.font.franklingothic_book),
    Font(R.font.franklingothic_demi, weight = FontWeight.Bold),
    Font(R.font.franklingothic_book, weight = FontWeight.Light),
    Font(R.font.franklingothic_med, weight = FontWeight.Medium)
)

/*
Best Practices:
    Every text composable should use Theme text style. To increase readability, please define one text style on it own line and specify only attributes that are different from default style.
    (optional) it would be great if text style name can contain the use case. For example:
        textStyleFootNote
*/
val textStyleButton = TextStyle(
    color = Color.White,
    fontSize = 13.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = fontFranklinGothic
)

val textStyleFootNote = TextStyle(
    color = colorGrey300,
    fontSize = 14.sp,
    fontWeight = FontWeight.Light,
    fontFamily = fontFranklinGothic
)

val textStyleHeadline5 = TextStyle(
    color = Color.White,
    fontSize = 22.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = fontFranklinGothic
)

val textStyleBody1 = TextStyle(
    color = colorGrey600,
    fontSize = 17.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFranklinGothic
)

val textStyleSubtitle1 = TextStyle(
    color = colorGrey900,
    fontSize = 17.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = fontFranklinGothic
)

val textStyleSubtitle2 = TextStyle(
    color = colorGrey900,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = fontFranklinGothic
)

/**
 * A lineHeight of 25sp on 20sp text leaves 5sp of spacing between lines; the other styles use the
 * default.
 */
val textStyleChapArticleDiff = TextStyle(
    color = colorGrey600,
    fontSize = 20.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFranklinGothic,
    lineHeight = 25.sp
)

val textStyleCaption = TextStyle(
    color = colorGrey300,
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFranklinGothic
)

/**
 * textStyleOverline is not placed in the typography, so it only applies where it is passed
 * directly.
 */
val textStyleOverline = TextStyle(
    color = colorGrey300,
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = fontFranklinGothic
)

/**
 * Only the listed slots are set; h2 to h6, body2 and overline keep Material defaults in the
 * default font family.
 */
val typography = Typography(
    defaultFontFamily = fontFranklinGothic,
    h1 = textStyleHeadline5,
    subtitle1 = textStyleSubtitle1,
    subtitle2 = textStyleSubtitle2,
    body1 = textStyleBody1,
    button = textStyleButton,
    caption = textStyleCaption
)
