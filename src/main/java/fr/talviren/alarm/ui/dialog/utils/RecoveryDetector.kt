/*
 * Reports whether the app's private preferences store still holds either of two recovery keys; the
 * preferences are opened lazily on the first check, not when the detector is built.
 */
package fr.talviren.alarm.ui.dialog.utils

import android.content.Context

class RecoveryDetector(private val context: Context) {
    private val sharedPreferences by lazy {
        context.getSharedPreferences(RECOVERY_PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun hasAlarmFromPreviousVersion(): Boolean {
        return sharedPreferences.contains(RECOVERY_V1_KEY) ||
                sharedPreferences.contains(RECOVERY_V2_KEY)
    }

    companion object {
        private const val RECOVERY_PREFS_NAME = "prefs"
        private const val RECOVERY_V1_KEY =
            "com.talviren.radio.talviren.TalviRenAlarmIsActivated"
        private const val RECOVERY_V2_KEY = "AlarmsList"
    }
}
