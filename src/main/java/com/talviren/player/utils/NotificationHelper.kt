/*
 * Marks a custom action's extras so the standard notification shows it: visible stores a true
 * flag, and hidden removes the key.
 */
package com.talviren.player.utils

import android.os.Bundle

internal object NotificationHelper {

    fun setShowCustomActionOnStandardNotification(customActionExtras: Bundle, visible: Boolean) {
        if (visible) {
            customActionExtras.putBoolean("com.talviren.player.extra.notification.cutom.action.visible", true)
        } else {
            customActionExtras.remove("com.talviren.player.extra.notification.cutom.action.visible")
        }
    }
}
