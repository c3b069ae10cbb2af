package fr.talviren.alarm.ui.dialog.utils

import android.content.Context
import android.os.Build
import android.os.PowerManager

class BatteryOptimizationDetector(private val context: Context) {

    /**
     * True when the system may delay the app's alarms, that is when battery optimizations (API 23
     * and up) still apply to this app.
     */
    fun shouldBeWarn(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return !powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
