/*
 * Reads boolean flags from the extras bundle of a custom optional action, each under its own fixed
 * key. Every reader delegates to one private helper, so an absent bundle and an absent key both
 * read as false.
 */
package com.talviren.player.view.extension

import com.talviren.player.view.binder.model.OptionalAction

private fun OptionalAction.Custom.getExtraBooleanValue(
    key: String,
    defaultValue: Boolean = false,
): Boolean {
    // A null extras bundle makes the safe call yield null and the elvis return defaultValue; a
    // bundle without the key makes Bundle.getBoolean return defaultValue itself.
    return this.extras?.getBoolean(key, defaultValue) ?: defaultValue
}

internal fun OptionalAction.Custom.isIconTintSecondary() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY")

internal fun OptionalAction.Custom.isShowOnOptionDialog() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_OPTION_DIALOG")

internal fun OptionalAction.Custom.isShowOnPlayerCollapsed() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_COLLAPSED")

internal fun OptionalAction.Custom.isShowOnPlayerExpandedBottom() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_BOTTOM")

internal fun OptionalAction.Custom.isShowOnPlayerExpandedFeatures() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_FEATURES")

internal fun OptionalAction.Custom.isShowOnPlayerExpandedToolbar() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_TOOLBAR")

/**
 * This reads a different key from isShowOnOptionDialog, one ending in OPEN_OPTION_DIALOG_BUTTON,
 * so the two flags are set independently.
 */
internal fun OptionalAction.Custom.isShowOpenOptionDialog() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_OPEN_OPTION_DIALOG_BUTTON")

internal fun OptionalAction.Custom.isSpeedOptionSelected() =
    getExtraBooleanValue("com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_SPEED_IS_SELECTED")
