/*
 * Groups five text-appearance integers and eighteen color integers into one immutable value. As a
 * data class, two instances are equal only when every field matches, and copy() can change single
 * fields.
 */
package com.talviren.player.view.binder.model

import androidx.annotation.ColorInt

data class ExpandedAppearanceDto(
    val toolbarTitleTextAppearanceRes: Int,
    val toolbarCastLabelTextAppearanceRes: Int,
    val titleOneTextAppearanceRes: Int,
    val titleTwoTextAppearanceRes: Int,
    val progressTimeTextAppearanceRes: Int,
    @ColorInt val statusColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val overlayColor: Int,
    @ColorInt val closeButtonIconColor: Int,
    @ColorInt val toolbarTitleDecoratorColor: Int,
    @ColorInt val progressColor: Int,
    @ColorInt val progressSecondaryColor: Int,
    @ColorInt val progressBgColor: Int,
    @ColorInt val mainActionButtonIconColor: Int,
    @ColorInt val mainActionButtonBgColor: Int,
    @ColorInt val mainActionButtonLoadingColor: Int,
    @ColorInt val mainActionButtonBgLoadingColor: Int,
    @ColorInt val actionEnableColor: Int,
    @ColorInt val actionDisableColor: Int,
    @ColorInt val actionTintPrimaryColor: Int,
    @ColorInt val actionTintSecondaryColor: Int,
    @ColorInt val returnToLiveTextColor: Int,
    @ColorInt val adSkipTextColor: Int,
)
