/*
 * Decides which notification buttons to show for a playback state and media type, and turns custom
 * session actions into notification actions. Default buttons are fixed objects looked up by their
 * broadcast action string. Custom ones get an action string made from a shared prefix plus the
 * custom action's own action, and carry the whole custom action as an intent extra so
 * getCustomActionFromIntentOrNull can read it back when the broadcast arrives. initDefaultActions
 * hands context and package name to the default objects.
 */
package com.talviren.player.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_FAST_FORWARDING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_REWINDING
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import androidx.core.app.NotificationCompat
import com.talviren.player.playback.getWithImmutableFlag
import com.talviren.player.playback.canPause
import com.talviren.player.playback.canPlay
import com.talviren.player.playback.canStop
import com.talviren.player.playback.hasCustomActionNextAvailable
import com.talviren.player.playback.hasCustomActionPreviousAvailable
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isLiveTimeShiftDelayed
import com.talviren.player.playback.isTimeShift

object NotificationActionProvider {

    /**
     * Every broadcast PendingIntent here uses this code; they stay apart because their intent
     * actions differ, since extras do not count when intents are matched.
     */
    const val REQUEST_CODE = 131

    /**
     * A custom action is shown only if its extras hold true under this key.
     */
    const val CUSTOM_ACTION_EXTRA_SHOW_ON_NOTIFICATION_KEY =
        "com.talviren.player.extra.notification.cutom.action.visible"

    /**
     * The full custom action is parcelled into the broadcast under this key.
     */
    private const val CUSTOM_ACTION_EXTRA_STATE_KEY =
        "com.talviren.player.extra.state.action.custom"

    /**
     * Only intent actions starting with this prefix are treated as custom in
     * getCustomActionFromIntentOrNull.
     */
    private const val CUSTOM_ACTION_PREFIX = "com.talviren.player.notif.action.custom_"

    private val DEFAULT_ACTIONS = listOf(
        Play, Pause, Stop, Previous, Next, Backward, Forward, Delete, Cancel
    )

    /**
     * Returns the intent action paired with a button using the custom action's icon and name.
     */
    private fun fromCustomAction(
        context: Context,
        packageName: String,
        intentAction: String,
        action: PlaybackStateCompat.CustomAction
    ): Pair<String, NotificationCompat.Action?> {

        val actionIcon = action.icon
        val actionName = action.name
        val intent = Intent(intentAction).apply {
            setPackage(packageName)
            putExtra(CUSTOM_ACTION_EXTRA_STATE_KEY, action)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            NotificationActionProvider.REQUEST_CODE,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT.getWithImmutableFlag()
        )

        val notificationAction = NotificationCompat.Action(actionIcon, actionName, pendingIntent)

        return intentAction to notificationAction

    }

    /**
     * Return a [NotificationAction] instance matching with given intentAction parameter or null
     */
    fun byAction(intentAction: String): NotificationAction? =
        DEFAULT_ACTIONS.firstOrNull { it.intentAction == intentAction }

    fun getActionsListByPlaybackStateAndMediaType(
        playbackState: PlaybackStateCompat,
        mediaType: Int
    ): Map<String, NotificationCompat.Action?> {

        // A plain mutable map keeps insertion order, so buttons come out as previous, backward,
        // the play, pause or stop button, forward, next.
        val actions = mutableMapOf<String, NotificationCompat.Action?>()

        if (playbackState.hasCustomActionPreviousAvailable()) {
            Previous.let { actions[it.intentAction] = it.notificationAction }
        }

        if (mediaType.isTimeShift() || mediaType.isAod()) {
            Backward.let { actions[it.intentAction] = it.notificationAction }
        }

        // States not listed here, such as none, add no playback button.
        when (playbackState.state) {

            STATE_STOPPED, STATE_PAUSED ->
                if (playbackState.canPlay()) {
                    Play.let { actions[it.intentAction] = it.notificationAction }
                }

            STATE_PLAYING, STATE_BUFFERING, STATE_FAST_FORWARDING, STATE_REWINDING, STATE_SKIPPING_TO_PREVIOUS, STATE_SKIPPING_TO_NEXT -> {
                // Plain live media offers stop rather than pause; for example a live stream that
                // is playing and allows stopping shows Stop only in this slot.
                if (mediaType.isLive() && !mediaType.isLiveTimeShift()) {
                    if (playbackState.canStop()) {
                        Stop.let { actions[it.intentAction] = it.notificationAction }
                    }
                } else {
                    if (playbackState.canPause()) {
                        Pause.let { actions[it.intentAction] = it.notificationAction }
                    }
                }
            }

            // After an error Play is offered without checking canPlay.
            STATE_ERROR ->
                Play.let { actions[it.intentAction] = it.notificationAction }

            STATE_CONNECTING ->
                if (playbackState.canStop()) {
                    Stop.let { actions[it.intentAction] = it.notificationAction }
                }

        }

        // && binds tighter than ||, so this reads as timeshift with delayed live, or any media
        // where mediaType.isAod() holds.
        if (mediaType.isTimeShift() && playbackState.isLiveTimeShiftDelayed() || mediaType.isAod()) {
            Forward.let { actions[it.intentAction] = it.notificationAction }
        }

        if (playbackState.hasCustomActionNextAvailable()) {
            Next.let { actions[it.intentAction] = it.notificationAction }
        }

        return actions

    }

    /**
     * get a [PlaybackStateCompat.CustomAction] instance from an intent and intentAction or null
     */
    fun getCustomActionFromIntentOrNull(
        intentAction: String,
        intent: Intent
    ): PlaybackStateCompat.CustomAction? =
        when {
            intentAction.startsWith(CUSTOM_ACTION_PREFIX) -> {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(CUSTOM_ACTION_EXTRA_STATE_KEY)
            }

            else -> null
        }

    /**
     * Lists the nine default broadcast action strings in DEFAULT_ACTIONS order.
     */
    fun getDefaultActionsIntentList(): Array<String> = DEFAULT_ACTIONS.map { it.intentAction }.toTypedArray()

    /**
     * Return the index in a given [NotificationCompat.Action] list where playBack action (play or pause or stop) is located.
     * Return null if no playback action is located in a given List
     */
    fun getPlaybackActionIndexInListIfPresentOrNull(actions: List<NotificationCompat.Action?>): Int? {

        // Play is checked first, then pause, then stop, so the index of the first kind found wins;
        // nothing matched gives null.
        return when {
            actions.contains(Play.notificationAction) -> {
                actions.indexOf(Play.notificationAction)
            }
            actions.contains(Pause.notificationAction) -> {
                actions.indexOf(Pause.notificationAction)
            }
            actions.contains(Stop.notificationAction) -> {
                actions.indexOf(Stop.notificationAction)
            }
            else -> null
        }

    }

    /**
     * get a map of [PlaybackStateCompat.CustomAction] already init as a [NotificationCompat.Action] from [PlaybackStateCompat] instance
     * matching with [PlaybackStateCompat.CustomAction] included into it or an empty map
     */
    fun getPlaybackStateCustomActionsMap(
        context: Context,
        packageName: String,
        playbackState: PlaybackStateCompat
    ): Map<String, NotificationCompat.Action?> =

        playbackState.customActions?.filter {

            // Missing extras or a missing key count as hidden, and a null custom action list
            // yields an empty map.
            it.extras?.getBoolean(CUSTOM_ACTION_EXTRA_SHOW_ON_NOTIFICATION_KEY, false) ?: false

        }?.map {

            val customAction = it
            // If two custom actions share an action string, toMap keeps the later one.
            val intentAction = NotificationActionProvider.getCustomIntentAction(customAction)

            fromCustomAction(
                context = context,
                packageName = packageName,
                intentAction = intentAction,
                action = customAction
            )

        }?.toMap() ?: mapOf()

    private fun getCustomIntentAction(action: PlaybackStateCompat.CustomAction): String =
        "$CUSTOM_ACTION_PREFIX${action.action}"

    /**
     * Runs init on each of the nine default actions with the same context and package name.
     */
    fun initDefaultActions(context: Context, packageName: String) =
        DEFAULT_ACTIONS.forEach { it.init(context, packageName) }

}
