/*
 * Each notification action is a singleton object that passes a drawable, a label string and an
 * action name to PlayerNotificationAction. Delete and Cancel extend IntentNotificationAction
 * instead. That class keeps only a PendingIntent, which getIntent builds on the first init.
 */
package com.talviren.player.notification

import android.app.PendingIntent
import android.content.Context
import com.talviren.player.R

/*
 * The notification's default actions: the transport buttons (play, pause, stop, previous, next,
 * 15 s back, 30 s forward) and the two intents without a button, Delete (notification swiped away)
 * and Cancel (the media style's cancel button).
 */

object Play : PlayerNotificationAction(
    R.drawable.pv_vd_notif_play,
    R.string.rfplayer_notif_label_play,
    "play"
)

object Pause : PlayerNotificationAction(
    R.drawable.pv_vd_notif_pause,
    R.string.rfplayer_notif_label_pause,
    "pause"
)

object Stop : PlayerNotificationAction(
    R.drawable.pv_vd_notif_stop,
    R.string.rfplayer_notif_label_stop,
    "stop"
)

object Previous : PlayerNotificationAction(
    R.drawable.pv_vd_notif_previous,
    R.string.rfplayer_notif_label_previous,
    "previous"
)

object Next : PlayerNotificationAction(
    R.drawable.pv_vd_notif_next,
    R.string.rfplayer_notif_label_next,
    "next"
)

object Backward : PlayerNotificationAction(
    R.drawable.pv_vd_notif_15_sec_backward,
    R.string.rfplayer_notif_label_backward,
    "backward"
)

object Forward : PlayerNotificationAction(
    R.drawable.pv_vd_notif_30_sec_forward,
    R.string.rfplayer_notif_label_forward,
    "forward"
)

/**
 * An action without a button: only its PendingIntent is used.
 */
sealed class IntentNotificationAction(action: String) : NotificationAction(action = action) {
    /**
     * Because Delete and Cancel are objects, this field is held once per process. The intent built
     * from the first init's context and package name is kept for every later caller.
     */
    private var pendingIntent: PendingIntent? = null

    override fun init(context: Context, packageName: String) {
        // Later init calls are ignored once an intent exists, even if they pass another context or
        // package name.
        if (pendingIntent == null) {
            pendingIntent = getIntent(context, packageName)
        }
    }

    /**
     * Null until init has run at least once.
     */
    fun getPendingIntent(): PendingIntent? = pendingIntent
}

object Delete : IntentNotificationAction("delete")

object Cancel : IntentNotificationAction("cancel")
