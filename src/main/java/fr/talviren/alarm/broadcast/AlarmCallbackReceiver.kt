/*
 * Dispatches each received broadcast by its action. The data bundle is unpacked first and falls
 * back to an empty Bundle when absent. Only the rang and track-event callbacks map it into a
 * model. Every hook does nothing by default, so a subclass reacts only to the actions it
 * overrides. For the rang case, it also receives a callback that reports success back to
 * AlarmEventManager.
 */
package fr.talviren.alarm.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.AlarmTrackEvent
import fr.talviren.alarm.service.AlarmEventManager

/**
 * Receives the alarm library's callback broadcasts (see [AlarmIntentBuilder]) and hands each one
 * to the matching hook; a subclass overrides the hooks it needs.
 */
abstract class AlarmCallbackReceiver : BroadcastReceiver() {

    /**
     * Handed to [onRang]: the app calls it once it has started its own sound (the station).
     */
    interface OnRangCustomCallback {
        /**
         * Each call builds a new AlarmEventManager and reports the custom sound as working.
         */
        fun onRangCustomSucceed()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.getBundleExtra(AlarmIntentBuilder.EXTRA_DATA) ?: Bundle()
        // An action not listed here is ignored without any error.
        when (intent.action) {
            AlarmIntentBuilder.ACTION_ON_DATA_UPDATE -> onDataUpdate(context)
            AlarmIntentBuilder.ACTION_ON_RANG -> {
                // The callback may be called after onReceive has returned, so it keeps the
                // application context rather than the receiver's.
                val appContext = context.applicationContext
                onRang(context, Alarm.Mapper().fromBundle(data), object : OnRangCustomCallback {
                    override fun onRangCustomSucceed() {
                        AlarmEventManager(appContext).onAlarmRangCustomOk()
                    }
                })
            }
            AlarmIntentBuilder.ACTION_ON_SNOOZE -> onSnooze(context)
            AlarmIntentBuilder.ACTION_ON_STOP -> onStop(context)
            // The track-event bundle is mapped into an AlarmTrackEvent before the hook sees it.
            AlarmIntentBuilder.ACTION_ON_TRACK_EVENT ->
                onTrackEvent(context, AlarmTrackEvent.Mapper().fromBundle(data))
            AlarmIntentBuilder.ACTION_ON_CLOCK_INFO_CLICK -> onClockInfoClickEvent(context)
        }
    }

    open fun onDataUpdate(context: Context) {}

    open fun onRang(context: Context, alarm: Alarm, callback: OnRangCustomCallback) {}

    open fun onSnooze(context: Context) {}

    open fun onStop(context: Context) {}

    open fun onTrackEvent(context: Context, trackEvent: AlarmTrackEvent) {}

    open fun onClockInfoClickEvent(context: Context) {}
}
