/*
 * Checks whether the device runs in television UI mode.
 */
package com.talviren.player.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object TvHelper {
    /**
     * A missing service gives false, because the null-safe read never equals the TV constant.
     */
    @JvmStatic
    fun isTvUiMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
