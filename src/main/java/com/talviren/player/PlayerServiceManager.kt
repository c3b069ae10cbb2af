/*
 * Keeps a PlayerService's notification and foreground state in step with playback. The constructor
 * builds a NotificationManager from the service's session token and routes its callbacks back to
 * the service. It then publishes itself in the static instance, which onServiceDestroyed clears.
 * onPlaybackStart refreshes the notification and, if the service is not yet in the foreground,
 * calls setServiceInForeground. That call promotes the service only while playback is buffering or
 * playing. onServiceStopped cancels the alarm, stops the notification and resets the foreground
 * flag.
 */
package com.talviren.player

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.coroutine.PlayerCoroutineDispatcherProvider
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.notification.NotificationManager
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isPlaying
import com.talviren.player.utils.AlarmManagerUtils
import kotlinx.coroutines.runBlocking

internal class PlayerServiceManager(
    serviceConfiguration: ServiceConfiguration,
    private val playerService: PlayerService,
    private val logger: Logger,
) {

    private val alarmManager = playerService.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val notificationManager: NotificationManager
    /**
     * Set only by startPlayerServiceInForeground and reset by onServiceStopped; onPlaybackStart
     * skips promotion while it is true.
     */
    private var isServiceInForeground = false
    private var wakePhonePendingIntent: PendingIntent? = null

    init {
        notificationManager = try {
            with(playerService) {
                // Requires the service's sessionToken to be non-null; an IllegalStateException
                // from building the manager is rethrown with context.
                setUpNotificationManager(applicationContext, packageName, sessionToken!!, serviceConfiguration)
            }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("Could not create a MediaNotificationManager", e)
        }
        // Assigned last, so instance is published only after the notification manager exists; the
        // broadcast receiver reaches the manager through it.
        instance = this
    }

    private fun isPlayerReadyToStartService(playBackState: PlaybackStateCompat) = playBackState.isBuffering() || playBackState.isPlaying()

    private fun setPlayerServiceInForeground(playbackState: PlaybackStateCompat, notification: Notification) {
        notificationManager.setNotificationStateDismissed(false)
        startPlayerServiceInForeground(playbackState, notification)
    }

    private fun setUpNotificationManager(context: Context, packageName: String, sessionToken: MediaSessionCompat.Token, serviceConfiguration: ServiceConfiguration): NotificationManager {
        return NotificationManager(
            context,
            packageName,
            sessionToken,
            logger,
            serviceConfiguration,
        ).apply {
            getNotificationPendingIntent = {
                playerService.getNotificationPendingIntent(it)
            }
            // When the notification manager reports a dismissal, the whole service is stopped.
            onNotificationDismissed = {
                playerService.stop()
            }
        }
    }

    private fun startPlayerServiceInForeground(playbackState: PlaybackStateCompat, notification: Notification) {
        // Only buffering or playing states promote the service. For any other state the
        // notification is marked as unlinked and the flag stays false, so a later onPlaybackStart
        // tries again.
        val isLinkedToService = if (isPlayerReadyToStartService(playbackState)) {
            playerService.keepServiceRunning()
            // Above API 33 the foreground call also declares the media playback service type; 4135
            // is the notification id in both branches.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                playerService.startForeground(4135, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                playerService.startForeground(4135, notification)
            }
            notificationManager.updateNotification()
            true
        } else false
        notificationManager.setNotificationLinkedToService(isLinkedToService)
        isServiceInForeground = isLinkedToService
    }

    private fun updateNotification() {
        notificationManager.setUpNotification()
        notificationManager.updateNotification()
    }

    fun setServiceInForeground() {
        val notification = notificationManager.setUpNotification()
        // Promotion is skipped, with a debug log, if the notification has not started or no
        // playback state is known yet.
        if (!notificationManager.isNotificationStarted) {
            logger.d(TAG, "service cannot be started because notificationState=false")
            return
        }
        val playbackState = notificationManager.playBackState
        if (playbackState == null) {
            logger.d(TAG, "Notification creation aborted playbackState is null")
            return
        }
        setPlayerServiceInForeground(playbackState, notification)
    }

    fun cancelWakePhonePendingIntent() {
        wakePhonePendingIntent?.let {
            AlarmManagerUtils.cancelPlayerAlarm(alarmManager, it)
        }
    }

    fun onPlaybackStart() {
        // Blocks the calling thread until the work on PlayerCoroutineDispatcherProvider.main
        // finishes, so the notification updates and startForeground run there.
        runBlocking(PlayerCoroutineDispatcherProvider.main) {
            updateNotification()
            if (!isServiceInForeground) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    setServiceInForeground()
                } else {
                    setServiceInForeground()
                }
            }
        }
    }

    fun onServiceDestroyed() {
        instance = null
    }

    fun onServiceStopped() {
        cancelWakePhonePendingIntent()
        notificationManager.stopNotification()
        // Clearing the flag lets the next onPlaybackStart promote the service again.
        isServiceInForeground = false
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(PlayerServiceManager::class.java)
        var instance: PlayerServiceManager? = null
            private set
    }
}
