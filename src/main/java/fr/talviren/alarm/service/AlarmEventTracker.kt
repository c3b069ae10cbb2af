/*
 * Turns each alarm action into an AlarmTrackEvent with a fixed key and broadcasts it through the
 * track-event callback intent. Each entry point only picks its constant, and sendBroadcast does
 * the Bundle conversion with one reused Mapper.
 */
package fr.talviren.alarm.service

import android.content.Context
import fr.talviren.alarm.broadcast.AlarmIntentBuilder
import fr.talviren.alarm.model.AlarmTrackEvent

class AlarmEventTracker(
    val context: Context
) {

    /**
     * The Mapper holds no state, so one instance serves every send.
     */
    private val trackEventMapper = AlarmTrackEvent.Mapper()

    /**
     * Only eventKey reaches the bundle, so any params set on the event would not be broadcast.
     */
    private fun sendBroadcast(event: AlarmTrackEvent) {
        context.sendBroadcast(
            AlarmIntentBuilder.buildCallbackOnTrackEventAction(
                context = context,
                bundle = trackEventMapper.toBundle(event)
            )
        )
    }

    internal fun onAlarmContinued() {
        sendBroadcast(
            event = AlarmTrackEvent(
                eventKey = AlarmTrackEvent.TRACK_KEY_ON_USER_CONTINUE
            )
        )
    }

    internal fun onAlarmRang() {
        sendBroadcast(
            event = AlarmTrackEvent(
                eventKey = AlarmTrackEvent.TRACK_KEY_ON_RANG
            )
        )
    }

    /**
     * A custom ring gets its own key, separate from the plain ring key sent by onAlarmRang.
     */
    internal fun onAlarmRangCustomOk() {
        sendBroadcast(
            event = AlarmTrackEvent(
                eventKey = AlarmTrackEvent.TRACK_KEY_ON_CUSTOM_RANG
            )
        )
    }

    internal fun onAlarmSnoozed() {
        sendBroadcast(
            event = AlarmTrackEvent(
                eventKey = AlarmTrackEvent.TRACK_KEY_ON_USER_SNOOZE
            )
        )
    }

    internal fun onAlarmStopped() {
        sendBroadcast(
            event = AlarmTrackEvent(
                eventKey = AlarmTrackEvent.TRACK_KEY_ON_USER_STOP
            )
        )
    }

}
