/*
 * Groups the collapsed, expanded, queue and custom-action bottom sheet appearances into one style
 * value for the player view.
 */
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

/**
 * Applies the lambda to a fresh StyleDtoBuilder, then returns the result of its build call.
 */
public fun style(lambda: (StyleDtoBuilder.() -> Unit)): StyleDto {
    return StyleDtoBuilder().apply(lambda).build()
}
