/*
 * Fans out each alarm lifecycle event. A callback broadcast carries the alarm's bundle, a domain
 * update runs on a background AsyncTask, and a track-event broadcast goes through
 * AlarmEventTracker. A ring also starts AlarmActivity first. A stop skips the domain update, and
 * continue and custom-ok events reach only the tracker.
 */
package fr.talviren.alarm.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import fr.talviren.alarm.activity.AlarmActivity
import fr.talviren.alarm.broadcast.AlarmIntentBuilder
import fr.talviren.alarm.domain.AlarmDomain
import fr.talviren.alarm.model.Alarm

class AlarmEventManager(
    val context: Context,
    private val alarmDomain: AlarmDomain = AlarmDomain.newInstance(context),
    private val alarmEventTracker: AlarmEventTracker = AlarmEventTracker(context),
) {

    internal fun onAlarmContinued() {
        alarmEventTracker.onAlarmContinued()
    }

    /**
     * Steps run in this order: the activity starts, the callback broadcast is sent, the domain
     * update is queued, and the track broadcast is sent without waiting for that update. Tracking
     * can therefore go out before the domain write finishes.
     */
    internal fun onAlarmRang(atTimeMillis: Long, data: Bundle) {
        launchActivity(atTimeMillis, data)
        context.sendBroadcast(
            AlarmIntentBuilder.buildCallbackOnRangAction(
                context = context,
                bundle = data
            )
        )
        // The Alarm is rebuilt from the same bundle off the calling thread, and AsyncTask.execute
        // runs it on AsyncTask's shared serial executor.
        AsyncTask.execute {
            alarmDomain.onAlarmRang(
                alarm = Alarm.Mapper()
                    .fromBundle(data)
            )
        }
        alarmEventTracker.onAlarmRang()
    }

    private fun launchActivity(atTimeMillis: Long, data: Bundle) {
        context.startActivity(
            Intent(Intent.ACTION_MAIN).apply {
                component = ComponentName(context, AlarmActivity::class.java)
                // NEW_TASK lets a non-Activity context start the activity. SINGLE_TOP hands a
                // repeat ring to an AlarmActivity already on top instead of stacking another.
                // EXCLUDE_FROM_RECENTS keeps the alarm screen out of the recents list.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

                // Whatever reads these extras must use these same literal names, with the time as
                // a Long and the data as a Bundle.
                putExtra(
                    "fr.talviren.alarm.ALARM_EXTRA_AT_TIME_KEY",
                    atTimeMillis
                )
                putExtra(
                    "fr.talviren.alarm.ALARM_EXTRA_DATA_KEY",
                    data
                )
            }
        )
    }

    internal fun onAlarmRangCustomOk() {
        alarmEventTracker.onAlarmRangCustomOk()
    }

    /**
     * Same pattern as a ring without the activity: callback broadcast, background domain snooze,
     * then the track broadcast.
     */
    internal fun onAlarmSnoozed(data: Bundle) {
        context.sendBroadcast(
            AlarmIntentBuilder.buildCallbackOnSnoozeAction(
                context = context,
                bundle = data
            )
        )
        AsyncTask.execute {
            alarmDomain.onAlarmSnooze(
                alarm = Alarm.Mapper()
                    .fromBundle(data)
            )
        }
        alarmEventTracker.onAlarmSnoozed()
    }

    /**
     * Unlike snooze, a stop sends no domain update, so only the callback and track broadcasts go
     * out.
     */
    internal fun onAlarmStopped(data: Bundle) {
        context.sendBroadcast(
            AlarmIntentBuilder.buildCallbackOnStopAction(
                context = context,
                bundle = data
            )
        )
        alarmEventTracker.onAlarmStopped()
    }

}
