/*
 * Turns the player view's XML attributes into a StyleDto for the view binders. parseStyleDto first
 * resolves the four brand colors, optionally replaced by a StyleColorOverride, and the three
 * action colors from the top-level attribute array. It then follows four style references to
 * obtain nested attribute arrays for the collapsed, expanded, queue and bottom-sheet appearances.
 * Those nested arrays are read while the DTO is built and recycled afterwards; the caller's array
 * is only read. The nullable-receiver helpers below let each read fall back to a bundled default
 * when no attribute array is given.
 */
package com.talviren.player.view.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat

import com.talviren.player.view.R
import com.talviren.player.view.binder.model.CollapsedAppearanceDto
import com.talviren.player.view.binder.model.CustomActionBottomSheetAppearanceDto
import com.talviren.player.view.binder.model.ExpandedAppearanceDto
import com.talviren.player.view.binder.model.QueueAppearanceDto
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.style.StyleColorOverride
import com.talviren.player.view.utils.isSystemInDarkMode

/**
 * Builds the whole style in one pass; with both parameters null, every value comes from the
 * library's default resources. The brand colors are read once and copied into several DTO fields,
 * so changing one of them affects the collapsed player, the expanded player and the ad-skip and
 * return-to-live text together.
 */
@Suppress("LongMethod")
@SuppressLint("PrivateResource")
internal fun Context.parseStyleDto(
    attrs: TypedArray? = null,
    styleOverride: StyleColorOverride? = null,
): StyleDto {
    // Style color override getter
    fun getColor(index: Int, @ColorRes defaultColorRes: Int): Int {
        // An override replaces only the four brand colors and wins over anything set in XML; any
        // other index still goes to the attribute array. For example, if the override's
        // primaryColor differs from the layout's pv_primaryColor, the override value becomes the
        // main action button background in both players.
        if (styleOverride != null) {
            return when (index) {
                R.styleable.PlayerView_pv_primaryColor -> styleOverride.primaryColor
                R.styleable.PlayerView_pv_primaryDarkColor -> styleOverride.primaryDarkColor
                R.styleable.PlayerView_pv_primaryLightColor -> styleOverride.primaryLightColor
                R.styleable.PlayerView_pv_secondaryColor -> styleOverride.secondaryColor
                else -> attrs.parseColor(this, index, defaultColorRes)
            }
        }
        // Without an override, the attribute's color is used when set, otherwise the given default
        // color resource.
        return attrs.parseColor(this, index, defaultColorRes)
    }
    // primaryColor feeds the main action button background, the expanded primary action tint, the
    // ad-skip text and, outside dark mode, the return-to-live text. secondaryColor feeds both
    // progress bars and the loading indicator, primaryDarkColor the loading background, and
    // primaryLightColor the toolbar title decorator.
    val primaryColor = getColor(R.styleable.PlayerView_pv_primaryColor, R.color.pv_default_primary)
    val primaryDarkColor = getColor(R.styleable.PlayerView_pv_primaryDarkColor, R.color.pv_default_primary_dark)
    val primaryLightColor = getColor(R.styleable.PlayerView_pv_primaryLightColor, R.color.pv_default_primary_light)
    val secondaryColor = getColor(R.styleable.PlayerView_pv_secondaryColor, R.color.pv_default_secondary)

    // The three action colors come from the attribute array only, so a StyleColorOverride never
    // changes them; the collapsed and expanded players receive the same values.
    val actionEnableColor = attrs.parseColor(
        this,
        R.styleable.PlayerView_pv_actionEnableColor,
        R.color.pv_default_action_enable_light,
    )
    val actionDisableColor = attrs.parseColor(
        this,
        R.styleable.PlayerView_pv_actionDisableColor,
        R.color.pv_default_action_disable_light,
    )
    val actionSecondaryColor = attrs.parseColor(
        this,
        R.styleable.PlayerView_pv_actionSecondaryColor,
        R.color.pv_default_action_secondary_light,
    )

    // Collapsed appearance style resource initialisation
    val collapsedAppearanceStyleResId = attrs.getResourceId(
        R.styleable.PlayerView_pv_collapsedAppearance,
        R.style.PlayerCollapsed_Appearance,
    )
    // Resolves the referenced style into a separate attribute array that must be recycled; the
    // finally block below does that. The style is the layout's pv_collapsedAppearance, or the
    // bundled default when it is unset or attrs is null.
    val collapsedAppearanceAttrs = obtainStyledAttributes(
        collapsedAppearanceStyleResId,
        R.styleable.CollapsedPlayerAppearance,
    )

    // Expanded appearance style resource initialisation
    val expandedAppearanceStyleResId = attrs.getResourceId(
        R.styleable.PlayerView_pv_expandedAppearance,
        R.style.PlayerExpanded_Appareance,
    )
    val expandedAppearanceAttrs = obtainStyledAttributes(
        expandedAppearanceStyleResId,
        R.styleable.ExpandedPlayerAppearance,
    )

    // Queue appearance style resource initialisation
    val queueAppearanceStyleResId = attrs.getResourceId(
        R.styleable.PlayerView_pv_queueAppearance,
        R.style.PlayerQueue_Appareance,
    )
    val queueAppearanceAttrs = obtainStyledAttributes(
        queueAppearanceStyleResId,
        R.styleable.QueuePlayerAppearance,
    )

    // The bottom-sheet style id is used twice: once to read its inner attributes, and once passed
    // unchanged into the DTO as bottomSheetAppearanceRes.
    val bottomSheetAppearanceStyleResId = attrs.getResourceId(
        R.styleable.PlayerView_pv_bottomSheetAppearance,
        R.style.CustomActionBottomSheetDialog_Appearance,
    )
    // Obtained with the CustomActionsBottomSheetDialog styleable, so only that styleable's indices
    // are meaningful on this array.
    val bottomSheetAttrs = obtainStyledAttributes(
        bottomSheetAppearanceStyleResId,
        R.styleable.CustomActionsBottomSheetDialog,
    )

    // All nested reads happen while the constructor arguments are evaluated inside the try. The
    // arrays are therefore still valid when read, and they are recycled afterwards even if a read
    // throws. The returned DTO holds plain ints, so it keeps no reference to the recycled arrays.
    return try {
        // Each nested value uses its own style's attribute if present, otherwise the named default
        // style or color. Fields without an attribute of their own copy the brand or action colors
        // computed above. returnToLiveTextColor is the only value chosen by the system theme: in
        // dark mode it takes secondaryColor, otherwise primaryColor.
        StyleDto(
            collapsedAppearance = CollapsedAppearanceDto(
                titleOneTextAppearanceRes = collapsedAppearanceAttrs.getResourceId(
                    R.styleable.CollapsedPlayerAppearance_cpa_titleOneTextAppearance,
                    R.style.PlayerCollapsed_TitleOneTextAppearance,
                ),
                titleTwoTextAppearanceRes = collapsedAppearanceAttrs.getResourceId(
                    R.styleable.CollapsedPlayerAppearance_cpa_titleTwoTextAppearance,
                    R.style.PlayerCollapsed_TitleTwoTextAppearance,
                ),
                backgroundColor = collapsedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.CollapsedPlayerAppearance_cpa_backgroundColor,
                    R.color.pv_default_collapsed_background_light,
                ),
                progressColor = secondaryColor,
                progressSecondaryColor = collapsedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.CollapsedPlayerAppearance_cpa_progressSecondaryColor,
                    R.color.pv_default_collapsed_progress_secondary_light,
                ),
                progressBgColor = collapsedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.CollapsedPlayerAppearance_cpa_progressBackgroundColor,
                    R.color.pv_default_collapsed_progress_bg_light,
                ),
                bottomLineColor = collapsedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.CollapsedPlayerAppearance_cpa_bottomLineColor,
                    R.color.pv_default_collapsed_bottom_line_light,
                ),
                mainActionButtonIconColor = collapsedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.CollapsedPlayerAppearance_cpa_mainActionButtonIconColor,
                    R.color.pv_default_collapsed_main_action_button_icon_light,
                ),
                mainActionButtonBgColor = primaryColor,
                mainActionButtonLoadingColor = secondaryColor,
                mainActionButtonBgLoadingColor = primaryDarkColor,
                actionEnableColor = actionEnableColor,
                actionDisableColor = actionDisableColor,
                actionTintSecondaryColor = actionSecondaryColor,
            ),
            expandedAppearance = ExpandedAppearanceDto(
                toolbarTitleTextAppearanceRes = expandedAppearanceAttrs.getResourceId(
                    R.styleable.ExpandedPlayerAppearance_epa_toolbarTitleTextAppearance,
                    R.style.PlayerExpanded_ToolbarTitleTextAppearance,
                ),
                toolbarCastLabelTextAppearanceRes = expandedAppearanceAttrs.getResourceId(
                    R.styleable.ExpandedPlayerAppearance_epa_toolbarCastLabelTextAppearance,
                    R.style.PlayerExpanded_ToolbarCastLabelTextAppearance,
                ),
                titleOneTextAppearanceRes = expandedAppearanceAttrs.getResourceId(
                    R.styleable.ExpandedPlayerAppearance_epa_titleOneTextAppearance,
                    R.style.PlayerExpanded_TitleOneTextAppearance,
                ),
                titleTwoTextAppearanceRes = expandedAppearanceAttrs.getResourceId(
                    R.styleable.ExpandedPlayerAppearance_epa_titleTwoTextAppearance,
                    R.style.PlayerExpanded_TitleTwoTextAppearance,
                ),
                progressTimeTextAppearanceRes = expandedAppearanceAttrs.getResourceId(
                    R.styleable.ExpandedPlayerAppearance_epa_progressTimeTextAppearance,
                    R.style.PlayerExpanded_ProgressTimeTextAppearance,
                ),
                statusColor = expandedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.ExpandedPlayerAppearance_epa_statusColor,
                    R.color.pv_default_expanded_status_light,
                ),
                backgroundColor = expandedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.ExpandedPlayerAppearance_epa_backgroundColor,
                    R.color.pv_default_expanded_background_light,
                ),
                overlayColor = expandedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.ExpandedPlayerAppearance_epa_overlayColor,
                    R.color.pv_default_expanded_overlay_light,
                ),
                closeButtonIconColor = expandedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.ExpandedPlayerAppearance_epa_closeButtonIconColor,
                    R.color.pv_default_expanded_close_button_light,
                ),
                toolbarTitleDecoratorColor = primaryLightColor,
                progressColor = secondaryColor,
                progressSecondaryColor = expandedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.ExpandedPlayerAppearance_epa_progressSecondaryColor,
                    R.color.pv_default_expanded_progress_secondary_light,
                ),
                progressBgColor = expandedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.ExpandedPlayerAppearance_epa_progressBackgroundColor,
                    R.color.pv_default_expanded_progress_bg_light,
                ),
                mainActionButtonIconColor = expandedAppearanceAttrs.parseColor(
                    this,
                    R.styleable.ExpandedPlayerAppearance_epa_mainActionButtonIconColor,
                    R.color.pv_default_expanded_main_action_button_icon_light,
                ),
                mainActionButtonBgColor = primaryColor,
                mainActionButtonLoadingColor = secondaryColor,
                mainActionButtonBgLoadingColor = primaryDarkColor,
                actionEnableColor = actionEnableColor,
                actionDisableColor = actionDisableColor,
                actionTintPrimaryColor = primaryColor,
                actionTintSecondaryColor = actionSecondaryColor,
                returnToLiveTextColor = if (isSystemInDarkMode(this)) secondaryColor else primaryColor,
                adSkipTextColor = primaryColor,
            ),
            queueAppearance = QueueAppearanceDto(
                toolbarTitleTextAppearanceRes = queueAppearanceAttrs.getResourceId(
                    R.styleable.QueuePlayerAppearance_qpa_toolbarTitleTextAppearance,
                    R.style.PlayerQueue_ToolbarTitleTextAppearance,
                ),
                queueSectionTitleTextAppearanceRes = queueAppearanceAttrs.getResourceId(
                    R.styleable.QueuePlayerAppearance_qpa_queueSectionTitleTextAppearance,
                    R.style.PlayerQueue_QueueSectionTitleTextAppearance,
                ),
                queueSectionSubTitleTextAppearanceRes = queueAppearanceAttrs.getResourceId(
                    R.styleable.QueuePlayerAppearance_qpa_queueSectionSubTitleTextAppearance,
                    R.style.PlayerQueue_QueueSectionSubTitleTextAppearance,
                ),
                queueItemTitleTextAppearanceRes = queueAppearanceAttrs.getResourceId(
                    R.styleable.QueuePlayerAppearance_qpa_queueItemTitleTextAppearance,
                    R.style.PlayerQueue_QueueItemTitleTextAppearance,
                ),
                queueItemTitleHighlightedTextAppearanceRes = queueAppearanceAttrs.getResourceId(
                    R.styleable.QueuePlayerAppearance_qpa_queueItemTitleHighlightedTextAppearance,
                    R.style.PlayerQueue_QueueItemTitleHighlightedTextAppearance,
                ),
                queueItemSubTitleTextAppearanceRes = queueAppearanceAttrs.getResourceId(
                    R.styleable.QueuePlayerAppearance_qpa_queueItemSubTitleTextAppearance,
                    R.style.PlayerQueue_QueueItemSubTitleTextAppearance,
                ),
                queueItemDeleteTextAppearanceRes = queueAppearanceAttrs.getResourceId(
                    R.styleable.QueuePlayerAppearance_qpa_queueItemDeleteTextAppearance,
                    R.style.PlayerQueue_QueueItemDeleteTextAppearance,
                ),
                queueItemRightLabelColor = queueAppearanceAttrs.parseColor(
                    this,
                    R.styleable.QueuePlayerAppearance_qpa_queueItemRightLabelColor,
                    R.color.pv_default_queue_item_right_label_light,
                ),
                queueItemRightIconColor = queueAppearanceAttrs.parseColor(
                    this,
                    R.styleable.QueuePlayerAppearance_qpa_queueItemRightIconColor,
                    R.color.pv_default_queue_item_right_icon_light,
                ),
                queueItemRightIconAnimatedColor = queueAppearanceAttrs.parseColor(
                    this,
                    R.styleable.QueuePlayerAppearance_qpa_queueItemRightIconAnimatedColor,
                    R.color.pv_default_queue_item_right_icon_animated_light,
                ),
                queueItemSeparatorIconColor = queueAppearanceAttrs.parseColor(
                    this,
                    R.styleable.QueuePlayerAppearance_qpa_queueItemSeparatorIconColor,
                    R.color.pv_default_queue_item_separator_light,
                ),
                backgroundColor = queueAppearanceAttrs.parseColor(
                    this,
                    R.styleable.QueuePlayerAppearance_qpa_backgroundColor,
                    R.color.pv_default_queue_background_light,
                ),
                backgroundSwipeToDeleteColor = queueAppearanceAttrs.parseColor(
                    this,
                    R.styleable.QueuePlayerAppearance_qpa_backgroundSwipeToDeleteColor,
                    R.color.pv_default_queue_swipe_to_delete_background_light,
                ),
                closeButtonIconColor = queueAppearanceAttrs.parseColor(
                    this,
                    R.styleable.QueuePlayerAppearance_qpa_closeButtonIconColor,
                    R.color.pv_default_queue_close_button_light,
                ),
            ),
            customActionBottomSheetAppearance = CustomActionBottomSheetAppearanceDto(
                bottomSheetAppearanceRes = bottomSheetAppearanceStyleResId,
                bottomSheetTitleAppearanceRes = bottomSheetAttrs.getResourceId(
                    R.styleable.CustomActionsBottomSheetDialog_bsd_titleTextAppearance,
                    R.style.CustomBottomSheetDialog_TitleTextAppearance,
                ),
                actionAppearanceRes = bottomSheetAttrs.getResourceId(
                    R.styleable.CustomActionsBottomSheetDialog_bsd_actionAppearance,
                    R.style.CustomActionBottomSheetDialog_Appearance_CheckedTextView,
                ),
                closeButtonAppearanceRes = bottomSheetAttrs.getResourceId(
                    R.styleable.CustomActionsBottomSheetDialog_bsd_closeButtonAppearance,
                    R.style.CustomActionBottomSheetDialog_Appearance_Button,
                ),
                actionDividerColor = bottomSheetAttrs.parseColor(
                    this,
                    R.styleable.CustomActionsBottomSheetDialog_bsd_actionDividerColor,
                    R.color.bsd_action_divider_color_light,
                ),
            ),
        )
    } finally {
        // Only the four arrays obtained in this function are recycled; attrs belongs to the caller
        // and stays its responsibility.
        collapsedAppearanceAttrs.recycle()
        expandedAppearanceAttrs.recycle()
        queueAppearanceAttrs.recycle()
        bottomSheetAttrs.recycle()
    }
}

/**
 * Resolves the default color through ContextCompat before the lookup, so every path yields a color
 * int. With a null array the default is returned. With an array, TypedArray.getColor returns the
 * attribute's color when set and the default otherwise, so the elvis fallback only serves the null
 * case.
 */
private fun TypedArray?.parseColor(
    context: Context,
    @StyleableRes index: Int,
    @ColorRes defaultColorRes: Int,
): Int {
    return this?.getColor(index, ContextCompat.getColor(context, defaultColorRes))
        ?: ContextCompat.getColor(context, defaultColorRes)
}

/**
 * Reads a dimension in pixels, taking its default in dp and converting it with the array's display
 * metrics, truncated to whole pixels. For example, 4.5 dp at density 2.0 gives 9 px, while at
 * density 1.5 it gives 6.75, truncated to 6. A null array yields 0f rather than the converted
 * default. requireNotNull runs only inside the non-null branch, so it passes on every call.
 */
fun TypedArray?.parseFloatDimensionPixelSize(
    @StyleableRes index: Int,
    dp: Float,
): Float {
    return this?.getDimensionPixelSize(
        index,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            requireNotNull(this).resources.displayMetrics,
        ).toInt(),
    )?.toFloat() ?: 0f
}

/**
 * Lets the nullable top-level array be queried for style ids, returning defaultResId when the
 * array is null. On receivers typed as non-null TypedArray, the member getResourceId is chosen
 * over this extension. So the nested arrays above call the framework method directly, which also
 * returns the default when the attribute is unset.
 */
@SuppressLint("PrivateResource")
private fun TypedArray?.getResourceId(
    @StyleableRes index: Int,
    @StyleRes defaultResId: Int,
): Int {
    return this?.getResourceId(index, defaultResId) ?: defaultResId
}
