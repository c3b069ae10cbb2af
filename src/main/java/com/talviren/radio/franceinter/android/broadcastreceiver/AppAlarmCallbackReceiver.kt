/*
 * Turns callbacks from the alarm library's receiver into player, analytics and navigation actions.
 * Stop and snooze stop the player, a clock info click posts an event to load the alarms screen,
 * and track events become click analytics. When an alarm rings, the receiver registers on the
 * event bus, scales the music volume, picks a stream from the alarm's custom value and posts the
 * launch to the main looper. Player events then retry the launch until playback reports ready,
 * which reports success and unregisters. The stored context, chosen stream and launch flag are
 * mutable state shared by these calls.
 */
package com.talviren.radio.franceinter.android.broadcastreceiver

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.talviren.radio.franceinter.android.domain.alarm.model.AlarmStationStream
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.common.LoadAlarmsFragmentEvent
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.player.event.OnPlayerInitializedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.utils.AppLog

import dagger.hilt.EntryPoints

import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.AlarmTrackEvent

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppAlarmCallbackReceiver :
    AlarmCallbackReceiver(),
    CoroutineScope by MainScope() {

    /**
     * Resolves the Hilt entry point from the application context on every call, so no dependency
     * is kept in a field.
     */
    private fun getEntryPointInterface(context: Context) =
        EntryPoints.get(
            context.applicationContext,
            AppAlarmCallbackReceiverComponents::class.java
        )

    companion object {
        private const val LOG_TAG: String = "AppAlarmCallbackReceiver"
    }

    interface AppAlarmCallbackReceiverComponents {
        val diffusionUseCase: DiffusionUseCase
        val playerLaunchLiveUseCase: PlayerLaunchLiveUseCase
        val playerLaunchAodUseCase: PlayerLaunchAodUseCase
        val playerStopUseCase: PlayerStopUseCase
        val eventBus: EventBus
        val trackClickUseCase: TrackClickUseCase
    }

    /**
     * Set in onRang. While it is null, playerLaunchStream only logs and starts nothing.
     */
    private var alarmStationStream: AlarmStationStream? = null
    /**
     * Becomes true once playback reaches state 3. After that, player initialized events no longer
     * start a launch.
     */
    private var hasLaunchPlayer = false
    /**
     * Kept non-null so the event handlers can act. Cleared when the receiver unregisters, which
     * turns those handlers into no-ops.
     */
    private var context: Context? = null
    private var onRangCustomCallback: OnRangCustomCallback? = null

    override fun onClockInfoClickEvent(context: Context) {
        this.context = context
        getEntryPointInterface(context).eventBus.post(LoadAlarmsFragmentEvent())
    }

    override fun onStop(context: Context) {
        this.context = context
        getEntryPointInterface(context).playerStopUseCase.exec()
    }

    override fun onSnooze(context: Context) {
        this.context = context
        getEntryPointInterface(context).playerStopUseCase.exec()
    }

    /**
     * Only the three known keys are tracked. Any other key returns before exec, so nothing is
     * sent.
     */
    override fun onTrackEvent(context: Context, trackEvent: AlarmTrackEvent) {
        this.context = context
        getEntryPointInterface(context).trackClickUseCase.exec(
            when (trackEvent.eventKey) {
                "ALARM_TRACK_KEY_ON_USER_CONTINUE" -> {
                    // Continue opens the main activity before the click is tracked.
                    launchApplication(context)
                    TrackingClickConfig.AlarmContinue
                }
                "ALARM_TRACK_KEY_ON_USER_STOP" -> TrackingClickConfig.AlarmStop
                "ALARM_TRACK_KEY_ON_USER_SNOOZE" -> TrackingClickConfig.AlarmSnooze
                else -> return
            }
        )
    }

    override fun onRang(context: Context, alarm: Alarm, callback: OnRangCustomCallback) {
        this.context = context

        // Registers so the player events below can retry the launch and report success. It is
        // unregistered once playback reaches state 3, or when a launch fails with a domain error or
        // finds no actuality.
        getEntryPointInterface(context).eventBus.register(this)

        onRangCustomCallback = callback

        // Scale the alarm volume (out of 10) to the music stream range
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The product is divided by 10.0 and rounded up. For example, a maximum of 15 and an alarm
        // volume of 7 give 10.5, which becomes 11. A volume of 0 gives 0. The final 0 passes no
        // flags.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            ceil(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * alarm.volume / 10.0)
                .toInt(),
            0
        )

        // An empty custom value falls back to live. Any other value must exactly name an
        // AlarmStationStream constant, or valueOf throws IllegalArgumentException.
        alarmStationStream = if (alarm.customValue.isEmpty()) {
            AlarmStationStream.LIVE
        } else {
            AlarmStationStream.valueOf(alarm.customValue)
        }

        // Runs the launch on a later main-thread pass, after onRang has returned.
        Handler(Looper.getMainLooper()).post {
            playerLaunchStream(context)
        }
    }

    private fun playerLaunchStream(context: Context) {
        when (alarmStationStream) {
            AlarmStationStream.LIVE -> playerLaunchLive(context)
            AlarmStationStream.FAVORITES -> playerLaunchFavorites(context)
            AlarmStationStream.ACTUALITIES -> playerLaunchActualities(context)
            else ->
                AppLog.d(
                    LOG_TAG,
                    "PlayerLaunchStream invalid alarmStationStream"
                )
        }
    }

    private fun playerLaunchLive(context: Context) {
        getEntryPointInterface(context).playerLaunchLiveUseCase.exec()
    }

    private fun playerLaunchFavorites(context: Context) {
        // Runs in MainScope. The diffusion lookup runs on the IO dispatcher, and the player call
        // resumes on the main thread. An empty result falls back to the live stream, and a
        // non-empty one plays from index 0.
        launch {
            try {
                getEntryPointInterface(context).diffusionUseCase.let { useCase ->
                    val diffusions = withContext(Dispatchers.IO) {
                        useCase.getLatestDiffusionsHasNotFinished()
                    }
                    if (diffusions.isEmpty()) {
                        playerLaunchLive(context)
                    } else {
                        getEntryPointInterface(context).playerLaunchAodUseCase.exec(
                            Playlist.AlarmFavouritesLastDiffusions(diffusions),
                            0,
                            true
                        )
                    }
                }
            } catch (error: DomainException) {
                Log.d(
                    LOG_TAG,
                    error.toString()
                )
                // Only DomainException is caught here. Unregistering stops any further retries
                // from player events.
                unregisterAfterFailedLaunch(context)
            }
        }
    }

    private fun playerLaunchActualities(context: Context) {
        launch {
            try {
                getEntryPointInterface(context).diffusionUseCase.let { useCase ->
                    val diffusion = withContext(Dispatchers.IO) {
                        useCase.getLastActualityDiffusion()
                    }
                    if (diffusion != null) {
                        getEntryPointInterface(context).playerLaunchAodUseCase.exec(
                            Playlist.AlarmActuality(listOf(diffusion)),
                            0,
                            true
                        )
                    } else {
                        // With no actuality found, playback is not started and there is no
                        // fallback to live, unlike the favorites path.
                        unregisterAfterFailedLaunch(context)
                    }
                }
            } catch (error: DomainException) {
                Log.d(
                    LOG_TAG,
                    error.toString()
                )
                unregisterAfterFailedLaunch(context)
            }
        }
    }

    /**
     * Clearing the context also makes any event delivered afterwards skip its launch or unregister
     * step.
     */
    private fun unregisterAfterFailedLaunch(context: Context) {
        getEntryPointInterface(context).eventBus.unregister(this)
        this.context = null
    }

    /**
     * Re-runs the launch for the chosen stream each time the player reports initialization. This
     * keeps happening while the receiver is registered and state 3 has not yet been reached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnPlayerInitializedEvent) {
        if (!hasLaunchPlayer) {
            context?.let { playerLaunchStream(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayerPlaybackStateChangedEvent) {
        // 3: the player is ready / playing
        if (event.playbackState == 3) {
            hasLaunchPlayer = true
            // Success is reported even when the context is already null. In that case the
            // unregister step below is skipped.
            onRangCustomCallback?.onRangCustomSucceed()
            context?.let { context ->
                getEntryPointInterface(context).eventBus.unregister(this)
                this.context = null
            }
        }
    }

    private fun launchApplication(context: Context) {
        val launchIntent: Intent = MainActivity.newIntent(context)
        // Required because the context passed in is not an activity, so the activity must start in
        // a new task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launchIntent)
    }
}
