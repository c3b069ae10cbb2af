/*
 * Stores the flags for the dialogs in a private SharedPreferences file: whether each dialog has
 * been shown and whether the battery warning must never be shown again. Each flag reads false
 * until it is stored.
 */
package fr.talviren.alarm.ui.dialog.data

import android.content.Context
import android.content.SharedPreferences

class AlarmDialogDatastore(context: Context) {

  companion object {
    private const val PREFS_NAME = "com.radiofance.alarm.dialog.prefs.name"
    private const val PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY = "PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY"
    private const val PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY = "PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY"
    private const val PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY = "PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY"
  }

  private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

  /**
   * Removes every flag at once, so both dialogs can be shown again.
   */
  fun clear() = preferences.edit().clear().apply()

  val dialogRecoveryHasBeenShown
    get() = preferences.getBoolean(PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY, false)

  /**
   * apply() updates the in-memory value at once and writes to disk in the background, so a read
   * right after this call already sees the new value.
   */
  fun storeDialogRecoveryHasBeenShown(hasBeenShown: Boolean = true) = preferences
    .edit()
    .putBoolean(PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY, hasBeenShown)
    .apply()

  val dialogBatteryOptimizationWarningNeverShowAgain
    get() = preferences.getBoolean(PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY, false)

  val dialogBatteryOptimizationWarningHasBeenShown
    get() = preferences.getBoolean(PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY, false)

  fun storeDialogBatteryOptimizationWarningHasBeenShown(hasBeenShown: Boolean = true) = preferences
    .edit()
    .putBoolean(PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY, hasBeenShown)
    .apply()

  /**
   * The dialog's checkbox passes its checked state here, so unticking the box stores false instead
   * of removing the key.
   */
  fun storeDialogBatteryOptimizationWarningNeverShowAgain(neverShowAgain: Boolean = true) = preferences
    .edit()
    .putBoolean(PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY, neverShowAgain)
    .apply()
}
