package com.talviren.player.action.plugins.favorite.extension

import android.os.Bundle
import com.talviren.player.utils.NotificationHelper

// Indicate if the custom action button should be displayed on standard notification
fun Bundle.putShowActionOnStandardNotification(showOnStandardNotification: Boolean = true) {
    // This flag is stored through NotificationHelper rather than a direct putBoolean, so its key
    // is defined there and must be read back the same way.
    NotificationHelper.setShowCustomActionOnStandardNotification(
        this,
        showOnStandardNotification,
    )
}

// Indicate if the custom action button should be displayed into toolbar of player
fun Bundle.putShowActionOnPlayerExpandedToolbar(showOnPlayerExpandedToolbar: Boolean = true) {
    // Every key string here must match the one the player view reads; a mismatch silently hides
    // the button rather than failing.
    this.putBoolean(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_TOOLBAR",
        showOnPlayerExpandedToolbar,
    )
}

// Indicate if the custom action button should be displayed into bottom of player
fun Bundle.putShowActionOnPlayerExpandedBottom(showOnPlayerExpandedBottom: Boolean = true) {
    this.putBoolean(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_BOTTOM",
        showOnPlayerExpandedBottom,
    )
}

// Indicate if the custom action button should be displayed into features of expanded player
fun Bundle.putShowActionOnPlayerExpandedFeatures(showOnPlayerExpandedFeatures: Boolean = true) {
    this.putBoolean(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_EXPANDED_FEATURES",
        showOnPlayerExpandedFeatures,
    )
}

// Indicate if the custom action button should be displayed into collapsed player
fun Bundle.putShowActionOnPlayerCollapsed(showOnPlayerCollapsed: Boolean = true) {
    this.putBoolean(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_PLAYER_COLLAPSED",
        showOnPlayerCollapsed,
    )
}

// Indicate if the custom action should be displayed into the options dialog menu.
fun Bundle.putShowActionOnOptionDialog(showOnOptionDialog: Boolean = true) {
    this.putBoolean(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_ON_OPTION_DIALOG",
        showOnOptionDialog,
    )
}

// Indicate if the open option dialog button should be displayed
fun Bundle.putShowActionOpenOptionDialog(show: Boolean = true) {
    this.putBoolean(
        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_SHOW_OPEN_OPTION_DIALOG_BUTTON",
        show,
    )
}

// Indicate if the custom action should be displayed into slot 3 for Android Auto
fun Bundle.putShowActionOnAndroidAutoSlot3() {
    // Slot flags take no argument and only ever write true; to keep an action off a slot, skip the
    // call instead of passing false.
    this.putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_3", true)
}

// Indicate if the custom action should be displayed into slot 5 for Android Auto
fun Bundle.putShowActionOnAndroidAutoSlot5() {
    this.putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_5", true)
}

// Indicate if the custom action should be displayed into slot 6 for Android Auto
fun Bundle.putShowActionOnAndroidAutoSlot6() {
    this.putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_6", true)
}

// Indicate if the custom action should be displayed into slot 7 for Android Auto
fun Bundle.putShowActionOnAndroidAutoSlot7() {
    this.putBoolean("com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_7", true)
}
