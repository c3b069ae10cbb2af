/*
 * Schedules and cancels a single exact wake-up alarm that broadcasts STANDBY_TRIGGER_ACTION to
 * StandbyReceiver. Both methods build the same intent, request code 0 and flags, so the cancel
 * matches the PendingIntent that the start registered, and starting again replaces any pending
 * alarm.
 */
package com.talviren.radio.franceinter.android.domain.standby

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver

object StandbyUtils {

    const val STANDBY_TRIGGER_ACTION = "STANDBY_TRIGGER_ACTION"

    fun cancelStandbyAlarm(context: Context) {
        val intent = Intent(context, StandbyReceiver::class.java).setAction(STANDBY_TRIGGER_ACTION)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmManager matches by intent action, component and request code, so any change to the
        // intent here must be mirrored in startStandbyAlarm.
        alarmManager.cancel(pendingIntent)
    }

    fun startStandbyAlarm(context: Context, triggerTimeMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, StandbyReceiver::class.java).setAction(STANDBY_TRIGGER_ACTION)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        // From API 23, setExactAndAllowWhileIdle also fires during Doze, while older versions fall
        // back to setExact. RTC_WAKEUP reads triggerTimeMillis as wall-clock epoch milliseconds
        // and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTimeMillis,
                pendingIntent,
            )
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                triggerTimeMillis,
                pendingIntent,
            )
        }
    }
}
