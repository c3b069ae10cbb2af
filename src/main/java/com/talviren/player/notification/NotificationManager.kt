/*
 * Builds one media playback notification and keeps it in sync with a media session. The binder
 * passes session metadata and playback state changes into a shared NotificationState.
 * updateNotification reads that state to rebuild the actions, media style, texts and chronometer,
 * posts the notification, then reposts it once album art loads. Button intents come in through the
 * intent receiver and go to the binder; Delete and Cancel mark the notification dismissed.
 * setUpNotification starts listening for session and intent events, and stopNotification undoes
 * that and cancels the posted notification.
 */
package com.talviren.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import com.talviren.player.R
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.asLabel
import com.talviren.player.playback.asPlayBackStateLabel
import com.talviren.player.playback.getMediaCurrentPositionMillis
import com.talviren.player.playback.getMediaType
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isError
import com.talviren.player.playback.isNone
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isStopped
import java.util.Locale

/**
 * Builds and updates the media playback notification from the [MediaSessionCompat]
 * metadata and playback state, and handles the notification actions.
 */
class NotificationManager(
    context: Context,
    private val packageName: String,
    token: MediaSessionCompat.Token?,
    internal val logger: Logger,
    configuration: ServiceConfiguration
) {

    companion object {
        /**
         * Every notify and cancel call in this class uses this one id, so each post replaces the
         * previous notification rather than adding another.
         */
        const val NOTIFICATION_ID = 4135
        /**
         * The Oreo channel and the builder both use this id, so they must stay equal or posts
         * target a channel that was never created.
         */
        private const val NOTIFICATION_CHANNEL_ID = "rfplayer_notification_channel"
        internal val TAG = LogHelper.makeLogTag(NotificationManager::class.java)
    }

    /**
     * Invoked from onActionReceive for both the Delete and Cancel actions.
     */
    var onNotificationDismissed: (() -> Unit)? = null
    private val context: Context = context
    /**
     * Holds the started and dismissed flags, the current metadata, and the colour and icon
     * settings read by the build steps.
     */
    private val notificationState: NotificationState
    private val notificationAlbumArtService: NotificationAlbumArtService
    private val notificationIntentReceiver: NotificationIntentReceiver
    private val notificationAndroidMediaBinder: NotificationAndroidMediaBinder
    internal val notificationBuilder: NotificationCompat.Builder
    /**
     * Declared nullable because the cast below can fail, but init throws when it is null, so later
     * calls reach it through a safe call only as a formality.
     */
    internal val systemNotificationManager: android.app.NotificationManager?
    var getNotificationPendingIntent: ((mediaID: String?) -> PendingIntent?)? = null

    /**
     * Null until the session has delivered a state, and updateNotification returns early while it
     * is null.
     */
    val playBackState get() = notificationAndroidMediaBinder.playbackState
    val isNotificationStarted get() = notificationState.isStarted

    init {
        // The safe cast yields null instead of throwing, and the check a few lines below turns
        // that null into an IllegalStateException.
        systemNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager
        notificationState = NotificationState.fromServiceConfiguration(configuration)
        notificationAlbumArtService = NotificationAlbumArtService(
            context = context,
            albumArtDefaultResId = configuration.albumArtDefaultResId
        )
        notificationIntentReceiver = NotificationIntentReceiver()
        notificationAndroidMediaBinder = NotificationAndroidMediaBinder(logger)
        notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

        val systemNotificationManager = this.systemNotificationManager
            ?: throw IllegalStateException("Unable to get notification service from application context")

        notificationAndroidMediaBinder.onPlaybackStateChanged = {
            onPlaybackStateChanged(it)
        }

        notificationAndroidMediaBinder.onMetadataChanged = {
            onMetadataChanged(it)
        }

        // Rebinds using the constructor's token and passes the current started flag, whereas the
        // first bind below passes false.
        notificationAndroidMediaBinder.onSessionDestroyed = {
            logger.d(TAG, "Session was destroyed, resetting to the new session token")
            notificationAndroidMediaBinder.bindToSession(this.context, token, notificationState.isStarted)
        }

        notificationAndroidMediaBinder.bindToSession(context, token, false)

        notificationIntentReceiver.onReceive = {
            onActionReceive(it)
        }

        // Notification channels are only required starting from Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW makes the channel post without sound, which suits a notification that
            // is reposted on every state change.
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.rfplayer_notif_label_channel),
                android.app.NotificationManager.IMPORTANCE_LOW
            )

            with(notificationChannel) {
                setShowBadge(false)
                enableVibration(false)
                enableLights(false)
                setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
            }
            systemNotificationManager.createNotificationChannel(notificationChannel)
        }

        // This runs before any action lookup in this class, including the default intent list
        // registered in setUpNotification.
        NotificationActionProvider.initDefaultActions(context, packageName)
        // Clears any notification left under this id before the first post.
        systemNotificationManager.cancel(NOTIFICATION_ID)
        setUpNotificationBaseData()
        // Returns early without posting unless both metadata and a playback state are already
        // available at construction.
        updateNotification()
    }

    fun setNotificationLinkedToService(isLinkedToService: Boolean) {
        notificationState.isLinkedToService = isLinkedToService
    }

    fun setNotificationStateDismissed(isDismissed: Boolean) {
        notificationState.isDismissed = isDismissed
    }

    /**
     * Only the first call after construction or after stopNotification loads metadata and
     * registers the callbacks and receiver. Later calls just build the current builder contents
     * again.
     */
    fun setUpNotification(): Notification {
        if (!notificationState.isStarted) {
            logger.d(TAG, "Start notification")
            notificationState.metadata =
                NotificationMetadata.fromMediaMetadataCompat(context, notificationAndroidMediaBinder.getMetadata())
            notificationAndroidMediaBinder.registerCallback()
            notificationIntentReceiver.register(context, *NotificationActionProvider.getDefaultActionsIntentList())
            notificationState.isStarted = true
        }

        return notificationBuilder.build()
    }

    /**
     * Reverses setUpNotification only when started, so repeated calls do nothing. It also removes
     * the posted notification.
     */
    internal fun stopNotification() {
        if (notificationState.isStarted) {
            logger.d(TAG, "Stop notification")
            notificationState.isStarted = false
            notificationAndroidMediaBinder.unregisterCallback()
            notificationIntentReceiver.unregister(context)
            systemNotificationManager?.cancel(NOTIFICATION_ID)
        }
    }

    /**
     * Rebuilds the whole notification from the stored metadata and the binder's playback state,
     * posts it, then starts an album art load that may post it again.
     */
    fun updateNotification() {
        val notificationMetadata = notificationState.metadata
        val playBackState = this.playBackState
        if (notificationMetadata == null || playBackState == null) {
            logger.d(
                TAG,
                "Notification creation aborted" +
                    (
                        if (notificationMetadata == null) " - notificationMetadata is null"
                        else "" + (if (playBackState == null) " - playbackState is null" else "")
                        )
            )
            return
        }

        val playBackStateLabel = playBackState.state.asPlayBackStateLabel()
        // The uppercased title is used only in the log line below.
        val title = notificationMetadata.contentTitle.toString().uppercase(Locale.ROOT)
        logger.d(
            TAG,
            "Create notification for playbackState : $playBackStateLabel with title : $title"
        )
        val mediaType = getMediaType(playBackState)
        val actions = getNotificationActions(notificationMetadata.isAd, playBackState, mediaType)

        // Clearing first keeps actions from the previous state from piling up on the reused
        // builder.
        notificationBuilder.clearActions()
        actions.forEach {
            notificationBuilder.addAction(it.value)
        }

        val isHuawei = Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei")
        // MediaStyle is skipped on Huawei devices running API 21 or 22, so those devices get a
        // plain notification with the same actions.
        if (!(isHuawei && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP))) {
            val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle(notificationBuilder)
                .setMediaSession(notificationAndroidMediaBinder.sessionToken)
                .setShowCancelButton(true)
                .setCancelButtonIntent(Cancel.getPendingIntent())
            // Only the playback action is shown in compact view; if it is absent, no compact index
            // is set.
            val playbackActionIndex = NotificationActionProvider.getPlaybackActionIndexInListIfPresentOrNull(actions.values.toList())
            playbackActionIndex?.let { mediaStyle.setShowActionsInCompactView(it) }
            notificationBuilder.setStyle(mediaStyle)
        }

        notificationBuilder
            .setColor(notificationState.notificationColor)
            .setColorized(notificationState.notificationColorize)
            .run {
                setContentIntent(
                    getNotificationPendingIntent?.invoke(notificationMetadata.mediaId)
                )
                setContentTitle(notificationMetadata.contentTitle)
                setContentText(notificationMetadata.contentText)
                setSubText(notificationMetadata.subText)
                setDeleteIntent(Delete.getPendingIntent())
                // Only for AOD media that is playing or buffering. For example, at position 30000
                // ms the when time is now minus 30 s, so the chronometer starts at 0:30 and counts
                // up.
                if (mediaType.isAod() && (playBackState.isPlaying() || playBackState.isBuffering())) {
                    setWhen(
                        System.currentTimeMillis() - playBackState.getMediaCurrentPositionMillis()
                    )
                        .setShowWhen(true)
                        .setUsesChronometer(true)
                } else {
                    setUsesChronometer(false).setShowWhen(false)
                }
            }

        with(notificationAndroidMediaBinder) {
            // A cast device name replaces the subText set from metadata just above.
            castDeviceNameOrNull?.let { deviceName ->
                notificationBuilder.setSubText(context.getString(R.string.rfplayer_notif_label_cast_to_device, deviceName))
            }
        }

        // Ongoing only while playing or buffering, so a paused or stopped notification can be
        // swiped away and trigger Delete.
        notificationBuilder.setOngoing(playBackState.isPlaying() || playBackState.isBuffering())
        systemNotificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())

        // Both callbacks are replaced on every update and capture this update's metadata. Art that
        // arrives for an earlier artUri fails the equality check and is dropped.
        notificationAlbumArtService.run {
            onAlbumArtLoaded = { uri, bitmap ->
                if (notificationMetadata.artUri == uri) {
                    logger.d(TAG, "Notify notification when album art ready $notificationMetadata")
                    notificationBuilder.setLargeIcon(bitmap)
                    systemNotificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())
                }
            }

            // On failure the notification is reposted anyway, with the fallback bitmap if one is
            // given, or else with the current large icon.
            onAlbumArtLoadFail = { message, bitmap ->
                logger.w(TAG, "An error occurred when trying to fetch album art: $message")
                bitmap?.let { notificationBuilder.setLargeIcon(it) }
                systemNotificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())
            }
            load(context, notificationMetadata.artUri)
        }
    }

    private fun getNotificationActions(
        isAd: Boolean,
        playBackState: PlaybackStateCompat,
        mediaType: Int
    ): Map<String, NotificationCompat.Action?> {
        // Base actions depend on playback state and media type. With the map plus operator, a
        // custom action whose key matches a base action replaces it.
        var actions = NotificationActionProvider.getActionsListByPlaybackStateAndMediaType(playBackState, mediaType)

        // Custom actions are only added when the media is not an ad
        if (!isAd) {
            val customActions =
                NotificationActionProvider.getPlaybackStateCustomActionsMap(context, packageName, playBackState)

            if (customActions.isNotEmpty()) {
                // Registers the custom action keys so that taps on those buttons reach
                // onActionReceive.
                notificationIntentReceiver.register(context, *customActions.keys.toTypedArray())
                actions = actions + customActions
            }
        }

        logActionsForState(actions, isAd, playBackState.state, mediaType)
        return actions
    }

    private fun logActionsForState(
        actions: Map<String, NotificationCompat.Action?>,
        isAd: Boolean,
        playbackState: Int,
        mediaType: Int
    ) {
        // For keys play and pause, this builds "play, pause, " and the trim leaves "play, pause".
        val stringBuilder = StringBuilder()
        actions.keys.forEach { stringBuilder.append(it).append(", ") }
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.setLength(stringBuilder.length - 2)
        }
        logger.d(
            TAG,
            "Actions for isAd : $isAd - playbackState : ${playbackState.asPlayBackStateLabel()} " +
                "- mediaType : ${mediaType.asLabel()} - actions [$stringBuilder]"
        )
    }

    private fun onActionReceive(intent: Intent) {
        // Intents without an action are dropped before logging.
        val action = intent.action ?: return

        logger.d(TAG, "Received intent with action $action")
        // The binder receives the resolved action, and the lambda then handles the cases that
        // belong to the notification itself.
        notificationAndroidMediaBinder.onNotificationAction(NotificationActionProvider.byAction(action)) {
            // Delete invokes the listener before changing the flags and also clears isStarted.
            // Cancel sets dismissed first and leaves isStarted unchanged.
            if (it == Delete) {
                onNotificationDismissed?.invoke()
                notificationState.isDismissed = true
                notificationState.isStarted = false
            } else if (it == Cancel) {
                notificationState.isDismissed = true
                onNotificationDismissed?.invoke()
            } else if (NotificationActionProvider.getCustomActionFromIntentOrNull(action, intent)?.let { customAction ->
                logger.d("Custom action : ${customAction.action}")
                notificationAndroidMediaBinder.onCustomAction(customAction)
            } == null
            ) {
                logger.w(TAG, "Unknown intent ignored. Action=$action")
            }
        }
    }

    private fun onMetadataChanged(mediaMetadata: MediaMetadataCompat) {
        val notificationMetadata = NotificationMetadata.fromMediaMetadataCompat(context, mediaMetadata)
        // Skipped while dismissed, or when the new metadata compares equal to the stored metadata,
        // so unchanged metadata does not repost.
        if (!notificationState.isDismissed && notificationMetadata != notificationState.metadata) {
            logger.d(
                TAG,
                "onMetadataChanged - media title : ${notificationState.metadata?.contentTitle}"
            )
            notificationState.metadata = notificationMetadata
            updateNotification()
        }
    }

    private fun onPlaybackStateChanged(playBackState: PlaybackStateCompat) {
        // Branch order matters. A dismissed notification ignores NONE, STOPPED and ERROR states,
        // so a new state of one of those kinds cannot bring it back.
        when {
            notificationState.isDismissed && (
                playBackState.isNone() ||
                    playBackState.isStopped() ||
                    playBackState.isError()
                ) -> {
                logger.d(TAG, "Notification has been previously dismissed, do nothing on this state change")
            }
            // && binds tighter than ||, so the notification stops on NONE, or on ERROR only when
            // the code is a data source error. Other errors and STOPPED go to the update branch.
            playBackState.isNone() ||
                playBackState.isError() &&
                PlayerErrorType.isError(playBackState.errorCode, PlayerErrorType.DATA_SOURCE_ERROR) -> {
                logger.d(TAG, "Notification stopped as state is ${playBackState.state.asPlayBackStateLabel()}")
                stopNotification()
            }
            else -> {
                logger.d(
                    TAG,
                    "Notification will be updated as state is : ${playBackState.state.asPlayBackStateLabel()}"
                )
                updateNotification()
            }
        }
    }

    /**
     * Properties set once at construction that no later update changes, except the large icon,
     * which album art loads replace.
     */
    private fun setUpNotificationBaseData() {
        notificationBuilder.run {
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setCategory(Notification.CATEGORY_TRANSPORT)
            setSmallIcon(notificationState.notificationIconResId)
            setOnlyAlertOnce(true)
            setLargeIcon(notificationAlbumArtService.defaultPlaceHolder)
        }

        // Applies the cast subtext at construction too, before any session state has arrived.
        val castDeviceName = with(notificationAndroidMediaBinder) { castDeviceNameOrNull }
        castDeviceName?.let { deviceName ->
            notificationBuilder.setSubText(context.getString(R.string.rfplayer_notif_label_cast_to_device, deviceName))
        }
    }
}
