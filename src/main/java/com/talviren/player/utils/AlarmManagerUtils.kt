/*
 * Schedules an exact wake-up alarm for the current time, so OnPlayerStartBroadcastReceiver gets a
 * broadcast almost at once. setPlayerAlarm builds the PendingIntent through getAlarmPendingIntent
 * and returns it, and the caller keeps it for cancelPlayerAlarm later. When exact alarms are not
 * permitted, nothing is scheduled and null is returned.
 */
package com.talviren.player.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.talviren.player.OnPlayerStartBroadcastReceiver
import com.talviren.player.playback.getWithImmutableFlag

internal object AlarmManagerUtils {
    /**
     * Together with the fixed action, this code identifies one PendingIntent, so every call of
     * getAlarmPendingIntent refers to the same one.
     */
    private const val ON_PLAYER_START_PENDING_INTENT_REQUEST_CODE = 164

    private fun canExactAlarmsBeScheduled(alarmManager: AlarmManager): Boolean {
        // From Android 12 exact alarms need a permission the user can revoke; earlier releases
        // always allow them.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }

    /**
     * Retrieve the protected [PendingIntent] used for setting a start on broadcast receiver.
     */
    private fun getAlarmPendingIntent(context: Context): PendingIntent =
        Intent(
            context,
            OnPlayerStartBroadcastReceiver::class.java,
        ).apply {
            action = "com.talviren.player.ON_PLAYER_START_ALARM_ACTION"
        }.let { receiverIntent ->
            PendingIntent.getBroadcast(
                context,
                ON_PLAYER_START_PENDING_INTENT_REQUEST_CODE,
                receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT.getWithImmutableFlag(),
            )
        }

    fun cancelPlayerAlarm(
        alarmManager: AlarmManager,
        pendingIntent: PendingIntent,
    ) {
        // Only alarms whose PendingIntent matches this one are cancelled, so pass the value
        // setPlayerAlarm returned.
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Set the protected [PendingIntent] for a start on broadcast receiver to handle onPlayerStart.
     */
    fun setPlayerAlarm(
        alarmManager: AlarmManager,
        context: Context,
    ): PendingIntent? {
        var dataListenerPendingIntent: PendingIntent? = null
        // verify that we can schedule exact alarms

        if (canExactAlarmsBeScheduled(alarmManager)) {
            getAlarmPendingIntent(context).also { pendingIntent ->
                dataListenerPendingIntent = pendingIntent
                // setExactAndAllowWhileIdle exists from API 23 and can fire during Doze; older
                // devices fall back to setExact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(),
                        pendingIntent,
                    )
                } else {
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(),
                        pendingIntent,
                    )
                }
            }
        }
        return dataListenerPendingIntent
    }
}
