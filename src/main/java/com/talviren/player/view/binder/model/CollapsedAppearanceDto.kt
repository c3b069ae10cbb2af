/*
 * Carries the text styles and colors of the collapsed player view as one value that can be
 * compared or copied.
 */
package com.talviren.player.view.binder.model

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * Color fields take packed ARGB ints, not color resource ids; the annotations let lint flag
 * mixed-up values.
 */
data class CollapsedAppearanceDto(
    @StyleRes val titleOneTextAppearanceRes: Int,
    @StyleRes val titleTwoTextAppearanceRes: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val progressColor: Int,
    @ColorInt val progressSecondaryColor: Int,
    @ColorInt val progressBgColor: Int,
    @ColorInt val bottomLineColor: Int,
    @ColorInt val mainActionButtonIconColor: Int,
    @ColorInt val mainActionButtonBgColor: Int,
    @ColorInt val mainActionButtonLoadingColor: Int,
    @ColorInt val mainActionButtonBgLoadingColor: Int,
    @ColorInt val actionEnableColor: Int,
    @ColorInt val actionDisableColor: Int,
    @ColorInt val actionTintSecondaryColor: Int
)
