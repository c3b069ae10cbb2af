/*
 * Models a tracked alarm event as a key plus optional key/value params and converts it to and from
 * an Android Bundle, so it can travel inside a broadcast. The nested Mapper stores only eventKey,
 * under one private bundle key. The companion constants are the event keys that AlarmEventTracker
 * sends.
 */
package fr.talviren.alarm.model

import android.os.Bundle

data class AlarmTrackEvent(
    val eventKey: String,
    val params: List<Param> = emptyList()
) {

    data class Param(
        val key: String,
        val value: String
    )

    class Mapper {

        /**
         * Reads back only the key. Params are not carried, so the result always has an empty list,
         * and a bundle without the key yields an empty eventKey.
         */
        fun fromBundle(bundle: Bundle): AlarmTrackEvent {
            return AlarmTrackEvent(bundle.getString(ALARM_TRACK_EVENT_KEY_KEY) ?: "")
        }

        /**
         * Writes eventKey alone, so any params are dropped and a round trip through fromBundle
         * keeps only the key.
         */
        fun toBundle(alarmTrackEvent: AlarmTrackEvent): Bundle {
            return Bundle().apply {
                putString(ALARM_TRACK_EVENT_KEY_KEY, alarmTrackEvent.eventKey)
            }
        }

        companion object {
            private const val ALARM_TRACK_EVENT_KEY_KEY = "alarm.track.event.key.key"
        }

    }

    companion object {
        const val TRACK_KEY_ON_USER_SNOOZE = "ALARM_TRACK_KEY_ON_USER_SNOOZE"
        const val TRACK_KEY_ON_USER_CONTINUE = "ALARM_TRACK_KEY_ON_USER_CONTINUE"
        const val TRACK_KEY_ON_USER_STOP = "ALARM_TRACK_KEY_ON_USER_STOP"
        const val TRACK_KEY_ON_RANG = "ALARM_TRACK_KEY_ON_RANG"
        const val TRACK_KEY_ON_CUSTOM_RANG = "ALARM_TRACK_KEY_ON_CUSTOM_RANG"
    }
}
