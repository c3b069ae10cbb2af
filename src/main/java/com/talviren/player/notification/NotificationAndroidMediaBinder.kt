/*
 * Connects notification handling to a media session through a MediaControllerCompat. bindToSession
 * builds the controller and its transport controls when the token changes, and can also register
 * the single callback object. Notification button presses become transport-control calls or custom
 * actions, and anything not handled here is passed back to the caller. Controller callbacks update
 * the cached playback state and then forward metadata, state and session-destroyed events to the
 * assignable lambda properties. Until bindToSession succeeds, the controller-backed calls do
 * nothing and the queries return null.
 */
package com.talviren.player.notification

import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.talviren.player.action.PlayerAction
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.mediaType

class NotificationAndroidMediaBinder(private val logger: Logger) {
    private var controller: MediaControllerCompat? = null
    private var transportControls: MediaControllerCompat.TransportControls? = null

    // Falls back to the controller's state until one has been received.
    var playbackState: PlaybackStateCompat? = null
        get() {
            // The controller's state is copied into the field on the first read that finds one, so
            // later reads return that snapshot until the callback replaces it.
            if (field == null) {
                field = controller?.playbackState
            }
            return field
        }
    var sessionToken: MediaSessionCompat.Token? = null

    /**
     * Null when no controller is bound, the session has no extras, or the key is absent.
     */
    val castDeviceNameOrNull: String?
        get() = controller?.extras?.getString("com.talviren.player.CAST_CONNECTED_NAME")

    var onSessionDestroyed: (() -> Unit)? = null
    var onMetadataChanged: ((metadata: MediaMetadataCompat) -> Unit)? = null
    var onPlaybackStateChanged: ((state: PlaybackStateCompat) -> Unit)? = null

    companion object {
        private val TAG = LogHelper.makeLogTag(NotificationAndroidMediaBinder::class.java)
    }

    fun bindToSession(
        context: Context,
        sessionToken: MediaSessionCompat.Token?,
        register: Boolean
    ) {
        // Rebinds only when the token actually changes: from null to a token, or from one token to
        // a different one or to null. Passing the same token again does nothing, so repeated calls
        // neither create a second controller nor register the callback twice.
        if ((this.sessionToken == null && sessionToken != null) ||
            (this.sessionToken != null && this.sessionToken != sessionToken)
        ) {
            // Unregister callback from previous sessionToken.
            unregisterCallback()

            this.sessionToken = sessionToken

            sessionToken?.let {
                try {
                    val mediaController = MediaControllerCompat(context, it)
                    controller = mediaController
                    transportControls = mediaController.transportControls
                    // With register false the controller is created without receiving events, and
                    // registerCallback can be called later.
                    if (register) {
                        registerCallback()
                    }
                } catch (e: RemoteException) {
                    logger.e(TAG, e, "Could not connect media controller")
                }
            }
        }
    }

    /**
     * Returns null when nothing is bound; the action's own extras are sent as its arguments.
     */
    fun onCustomAction(customAction: PlaybackStateCompat.CustomAction): Unit? {
        return transportControls?.sendCustomAction(customAction, customAction.extras)
    }

    fun onNotificationAction(
        notificationAction: NotificationAction?,
        onUnManagedActions: ((NotificationAction?) -> Unit)
    ) {
        when (notificationAction) {
            Pause -> transportControls?.pause()
            Play -> transportControls?.play()
            Stop -> transportControls?.stop()
            Previous -> transportControls?.skipToPrevious()
            Next -> transportControls?.skipToNext()
            // Backward and Forward have no built-in transport control, so they go out as custom
            // actions built from PlayerAction's action string and args.
            Backward -> transportControls?.sendCustomAction(
                PlayerAction.Backward.type.action,
                PlayerAction.Backward.args
            )
            Forward -> transportControls?.sendCustomAction(
                PlayerAction.Forward.type.action,
                PlayerAction.Forward.args
            )
            // Cancel stops playback only while it is playing or buffering. For example, in
            // STATE_PAUSED or with no known state, the caller's handler receives the action
            // instead.
            Cancel -> {
                if (playbackState?.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState?.state == PlaybackStateCompat.STATE_BUFFERING
                ) {
                    transportControls?.stop()
                } else onUnManagedActions(notificationAction)
            }
            else -> onUnManagedActions(notificationAction)
        }
    }

    /**
     * One callback instance is kept so that registerCallback and unregisterCallback always pass
     * the same object to the controller.
     */
    private val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Null metadata is dropped, so listeners only ever receive a non-null value.
            metadata ?: return
            this@NotificationAndroidMediaBinder.onMetadataChanged?.invoke(metadata)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // An update is ignored when its state and mediaType match the cached ones. For
            // example, a second STATE_PLAYING update with only a new position does not reach the
            // listener, so the notification is not rebuilt.
            if (state == null ||
                ((playbackState?.state == state.state) && (playbackState?.mediaType == state.mediaType))
            ) {
                logger.d(
                    TAG,
                    "onPlaybackStateChanged " +
                        "Notification won't be updated as playbackstate is null or state and mediaType are the same"
                )
                return
            }

            // The cache is updated before the listener runs, so a listener that reads
            // playbackState sees the new value.
            this@NotificationAndroidMediaBinder.playbackState = state
            this@NotificationAndroidMediaBinder.onPlaybackStateChanged?.invoke(state)
        }

        override fun onSessionDestroyed() {
            onSessionDestroyed?.invoke()
        }
    }

    fun getMetadata(): MediaMetadataCompat? {
        return controller?.metadata
    }

    /**
     * Does nothing when no controller is bound.
     */
    fun registerCallback() {
        controller?.registerCallback(mediaControllerCallback)
    }

    fun unregisterCallback() {
        controller?.unregisterCallback(mediaControllerCallback)
    }
}
