/*
 * Holds the custom action bottom sheet's styles plus one ARGB divider color.
 */
package com.talviren.player.view.binder.model

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * Four style ids come first, then one ARGB color.
 */
data class CustomActionBottomSheetAppearanceDto(
    @StyleRes val bottomSheetAppearanceRes: Int,
    @StyleRes val bottomSheetTitleAppearanceRes: Int,
    @StyleRes val actionAppearanceRes: Int,
    @StyleRes val closeButtonAppearanceRes: Int,
    @ColorInt val actionDividerColor: Int
)
