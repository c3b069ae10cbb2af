/*
 * Callbacks are implicit broadcasts that name an action and this app's package. The ring intent is
 * explicit, aimed at AlarmRingReceiver. Only the callbacks given a bundle carry EXTRA_DATA; the
 * others arrive with none. AlarmCallbackReceiver matches on these action strings.
 */
package fr.talviren.alarm.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Builds the intents the alarm library sends: the callback broadcasts that the app's
 * [AlarmCallbackReceiver] receives (kept inside the app's package), and the one that
 * AlarmManager fires at the alarm time.
 */
object AlarmIntentBuilder {

    /**
     * AlarmCallbackReceiver's when matches these exact strings, so renaming one breaks its
     * dispatch.
     */
    const val ACTION_ON_DATA_UPDATE = "fr.talviren.alarm.ALARM_CALLBACK_ON_DATA_UPDATE_ACTION"
    const val ACTION_ON_RANG = "fr.talviren.alarm.ALARM_CALLBACK_ON_RANG_ACTION"
    const val ACTION_ON_SNOOZE = "fr.talviren.alarm.ALARM_CALLBACK_ON_SNOOZE_ACTION"
    const val ACTION_ON_STOP = "fr.talviren.alarm.ALARM_CALLBACK_ON_STOP_ACTION"
    const val ACTION_ON_TRACK_EVENT = "fr.talviren.alarm.ALARM_CALLBACK_ON_TRACK_EVENT_ACTION"
    const val ACTION_ON_CLOCK_INFO_CLICK = "fr.talviren.alarm.ALARM_CALLBACK_ON_CLOCK_INFO_CLICK_ACTION"
    const val ACTION_RING = "fr.talviren.alarm.ALARM_RING_ACTION"

    /**
     * Same strings as AlarmActivity's EXTRA_AT_TIME_KEY and EXTRA_DATA_KEY.
     */
    const val EXTRA_AT_TIME = "fr.talviren.alarm.ALARM_EXTRA_AT_TIME_KEY"
    const val EXTRA_DATA = "fr.talviren.alarm.ALARM_EXTRA_DATA_KEY"

    private fun callback(context: Context, action: String, bundle: Bundle? = null) =
        Intent(action).apply {
            // Setting the package limits delivery to this app's receivers. It also lets
            // manifest-declared receivers get the broadcast from Android 8 on, where implicit
            // broadcasts without a package are not delivered to them.
            setPackage(context.packageName)
            // With no bundle the extra is left out, and AlarmCallbackReceiver then reads an empty
            // Bundle.
            bundle?.let { putExtra(EXTRA_DATA, it) }
        }

    fun buildCallbackOnUpdateAction(context: Context): Intent = callback(context, ACTION_ON_DATA_UPDATE)

    fun buildCallbackOnRangAction(context: Context, bundle: Bundle): Intent =
        callback(context, ACTION_ON_RANG, bundle)

    fun buildCallbackOnSnoozeAction(context: Context, bundle: Bundle): Intent =
        callback(context, ACTION_ON_SNOOZE, bundle)

    fun buildCallbackOnStopAction(context: Context, bundle: Bundle): Intent =
        callback(context, ACTION_ON_STOP, bundle)

    fun buildCallbackOnTrackEventAction(context: Context, bundle: Bundle): Intent =
        callback(context, ACTION_ON_TRACK_EVENT, bundle)

    fun buildCallbackOnClockInfoClickAction(context: Context): Intent =
        callback(context, ACTION_ON_CLOCK_INFO_CLICK)

    /** The intent AlarmManager delivers to [AlarmRingReceiver] at [atTimeMillis]. */
    fun buildRingAction(context: Context, atTimeMillis: Long, bundle: Bundle): Intent =
        Intent(context, AlarmRingReceiver::class.java).apply {
            // The component already makes the intent explicit; the action gives it the ring action
            // as well.
            action = ACTION_RING
            // Stored as a Long, the type the reader must use to get it back.
            putExtra(EXTRA_AT_TIME, atTimeMillis)
            putExtra(EXTRA_DATA, bundle)
        }
}
