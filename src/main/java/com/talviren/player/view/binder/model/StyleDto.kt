package com.talviren.player.view.binder.model

/**
 * Common content style configuration for player view.
 */
data class StyleDto(
    internal val collapsedAppearance: CollapsedAppearanceDto,
    internal val expandedAppearance: ExpandedAppearanceDto,
    internal val queueAppearance: QueueAppearanceDto,
    internal val customActionBottomSheetAppearance: CustomActionBottomSheetAppearanceDto
)
