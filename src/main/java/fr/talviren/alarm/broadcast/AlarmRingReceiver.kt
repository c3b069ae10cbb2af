package fr.talviren.alarm.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.talviren.alarm.domain.AlarmDomain
import fr.talviren.alarm.service.AlarmEventManager

/**
 * Receives the alarm that AlarmManager fires at its time, and the device boot, after which the
 * next alarm is scheduled again.
 */
class AlarmRingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            AlarmIntentBuilder.ACTION_RING -> AlarmEventManager(context.applicationContext).onAlarmRang(
                intent.getLongExtra(AlarmIntentBuilder.EXTRA_AT_TIME, System.currentTimeMillis()),
                intent.getBundleExtra(AlarmIntentBuilder.EXTRA_DATA) ?: Bundle(),
            )
            Intent.ACTION_BOOT_COMPLETED -> {
                val pendingResult = goAsync()
                Thread {
                    AlarmDomain.newInstance(context.applicationContext).onDeviceReboot()
                    pendingResult.finish()
                }.start()
            }
        }
    }
}
