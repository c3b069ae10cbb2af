/*
 * Builds two alert dialogs: a battery-optimization warning and a recovery notice. In each Builder,
 * show() returns early if a flag stored in AlarmDialogDatastore or the answer of its detector says
 * the dialog isn't wanted. Otherwise it shows the AlertDialog and records that it was shown. The
 * dialog builder, datastore and detector are created lazily from the context, so no flag is read
 * and no detector runs until show() is called.
 */
package fr.talviren.alarm.ui.dialog

import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.dialog.data.AlarmDialogDatastore
import fr.talviren.alarm.ui.dialog.utils.BatteryOptimizationDetector
import fr.talviren.alarm.ui.dialog.utils.RecoveryDetector

class AlarmDialog {

  class BatteryOptimizationWarning {

    class Builder(private val context: Context, private val themeResId: Int = 0) {

      /**
       * By default the positive button opens the system screen for battery-optimization
       * exceptions, an API 23 setting; callers can replace this with
       * setOnGoToSettingsScreenClickListener.
       */
      @TargetApi(23)
      private var onGoToSettingsScreenClickListener = DialogInterface.OnClickListener { _, _ ->
        val intent = Intent().apply {
          action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        }
        context.startActivity(intent)
      }

      private val dialogBuilder by lazy { AlertDialog.Builder(context, themeResId) }
      private val datastore by lazy { AlarmDialogDatastore(context.applicationContext) }
      private val batteryOptimizationDetector by lazy { BatteryOptimizationDetector(context.applicationContext) }

      private fun isNeeded() = batteryOptimizationDetector.shouldBeWarn()

      fun setOnGoToSettingsScreenClickListener(listener: DialogInterface.OnClickListener): Builder {
        onGoToSettingsScreenClickListener = listener
        return this
      }

      /**
       * Checks run in order, and the never-show-again flag beats both arguments. Unlike Recovery,
       * onlyIfNotShown defaults to false here. So with the defaults, a warning that was already
       * shown appears again whenever the detector still asks for it.
       */
      fun show(onlyIfNeeded: Boolean = true, onlyIfNotShown: Boolean = false) {
        if (datastore.dialogBatteryOptimizationWarningNeverShowAgain) {
          return
        }
        if (onlyIfNotShown && datastore.dialogBatteryOptimizationWarningHasBeenShown) {
          return
        }
        if (onlyIfNeeded && !isNeeded()) {
          return
        }
        val view = LayoutInflater.from(context) .inflate(R.layout.dialog_battery_optimization_warning, null)
        // The checkbox writes the never-show-again flag as soon as it is ticked or unticked, so
        // the choice counts even if the dialog is then dismissed without pressing a button.
        view.findViewById<CheckBox>(R.id.dialog_battery_no_more_checkbox).setOnCheckedChangeListener { _, isChecked ->
          datastore.storeDialogBatteryOptimizationWarningNeverShowAgain(isChecked)
        }
        dialogBuilder
          .setView(view)
          .setPositiveButton(R.string.alarm_dialog_battery_optim_warning_positive_button, onGoToSettingsScreenClickListener)
          .setNegativeButton(R.string.alarm_dialog_battery_optim_warning_negative_button, null)
          .show()
        // The shown flag is saved right after show() returns, before the user answers.
        datastore.storeDialogBatteryOptimizationWarningHasBeenShown()
      }
    }
  }

  class Recovery {

    class Builder(private val context: Context, private val themeResId: Int = 0) {

      /**
       * While this stays null, the positive button only closes the dialog.
       */
      private var onGoToAlarmScreenClickListener: DialogInterface.OnClickListener? = null

      private val dialogBuilder by lazy { AlertDialog.Builder(context, themeResId) }
      private val datastore by lazy { AlarmDialogDatastore(context.applicationContext) }
      private val recoveryDetector by lazy { RecoveryDetector(context.applicationContext) }

      private fun isNeeded() = recoveryDetector.hasAlarmFromPreviousVersion()

      fun setOnGoToAlarmScreenClickListener(listener: DialogInterface.OnClickListener): Builder {
        onGoToAlarmScreenClickListener = listener
        return this
      }

      /**
       * onlyIfNotShown defaults to true, so with the defaults the recovery notice appears at most
       * once, and only while the detector finds an alarm from a previous version.
       */
      fun show(onlyIfNeeded: Boolean = true, onlyIfNotShown: Boolean = true) {
        if (onlyIfNotShown && datastore.dialogRecoveryHasBeenShown) {
          return
        }
        if (onlyIfNeeded && !isNeeded()) {
          return
        }
        dialogBuilder
          .setView(R.layout.dialog_recovery_warning)
          .setPositiveButton(R.string.alarm_dialog_recovery_positive_button, onGoToAlarmScreenClickListener)
          .setNegativeButton(R.string.alarm_dialog_recovery_negative_button, null)
          .show()
        datastore.storeDialogRecoveryHasBeenShown()
      }
    }
  }
}
