/*
 * Switches an activity's status bar between translucent and opaque. The opaque step saves the
 * current color as a decor-view tag before applying colorPrimaryDark, and restoring reads that tag
 * back, so restoring does nothing unless the opaque step ran first.
 */
package fr.talviren.alarm.ui.extension

import android.app.Activity
import android.view.WindowManager
import fr.talviren.alarm.ui.R

fun Activity.hasTranslucentStatus() =
    window?.attributes?.flags?.let { flags -> flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0 }
        ?: false

fun Activity.restoreStatusBarColorIfNeeded() {
    window.apply {
        if (decorView.getTag(R.id.tag_alarm_view_status_bar_original_color) != null) {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            (decorView.getTag(R.id.tag_alarm_view_status_bar_original_color) as? Int)?.let {
                statusBarColor = it
            }
        }
    }
}

fun Activity.setStatusBarOpaqueIfNeeded() {
    if (hasTranslucentStatus()) {
        val window = window
        // Only the first call saves a color, so a repeated call cannot overwrite the saved
        // original with colorPrimaryDark.
        if (window.decorView.getTag(R.id.tag_alarm_view_status_bar_original_color) == null) {
            window.decorView.setTag(
                R.id.tag_alarm_view_status_bar_original_color,
                window.statusBarColor
            )
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = window.context.colorPrimaryDark()
    }
}
