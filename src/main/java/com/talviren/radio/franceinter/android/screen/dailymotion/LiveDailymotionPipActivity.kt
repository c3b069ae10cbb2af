/*
 * Plays one Dailymotion video full screen in a PlayerWebView and shrinks into picture-in-picture
 * when the user presses back or home, or when the player's fullscreen toggle fires. onCreate reads
 * the video id from the launching intent and loads it, or finishes if the id is missing. Player
 * events then set a single play or pause action on the PiP window. Taps on that action send a
 * broadcast, which a receiver registered on entering PiP turns into play or pause calls. The time
 * spent in PiP is measured from entry to exit and reported through an injected use case, and each
 * resume reports a screen view.
 */
package com.talviren.radio.franceinter.android.screen.dailymotion

import android.annotation.TargetApi
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.dailymotion.android.player.sdk.PlayerWebView
import com.dailymotion.android.player.sdk.events.PlayerEvent
import com.talviren.android.cruiserapi.bodymarkdown.R
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
@TargetApi(Build.VERSION_CODES.O)
class LiveDailymotionPipActivity : Hilt_LiveDailymotionPipActivity(), PlayerWebView.EventListener {
    /**
     * Null outside PiP. It is set and registered on entering PiP and unregistered and cleared on
     * leaving PiP or in onDestroy, so a non-null value means it is currently registered.
     */
    private var receiver: BroadcastReceiver? = null

    private lateinit var dmPlayer: PlayerWebView
    private lateinit var dmProgressBar: ProgressBar
    private val isPlaying = AtomicBoolean(false)

    private var videoId: String? = ""
    /**
     * Shared by minimizeLiveVideoPlayer, which sets the aspect ratio, and
     * updatePictureInPictureActions, which sets the actions, so each build carries the latest
     * value of both.
     */
    private val pictureInPictureParamsBuilder = PictureInPictureParams.Builder()

    @Inject
    lateinit var trackLiveDailymotionViewScreenUseCase: TrackLiveDailymotionViewScreenUseCase

    @Inject
    lateinit var trackPictureInPictureUseCase: TrackPictureInPictureUseCase
    /**
     * Wall-clock start of the current PiP session in milliseconds; 0 means no session is open, so
     * leaving PiP reports a duration only after an entry was recorded.
     */
    private var trackPictureInPictureDurationInMillis: Long = 0

    companion object {
        /**
         * Key under which the video id is handed to PlayerWebView.load.
         */
        const val KEY_VIDEO_ID = "video"

        /**
         * Intent extra that onCreate requires; without it the activity finishes at once.
         */
        const val VIDEO_ID = "video_id"

        private const val REQUEST_PLAY = 1
        private const val REQUEST_PAUSE = 2

        private const val LOG_TAG = "LiveDailymotionPip"

        /**
         * Action and extra carried by the PiP action's PendingIntent and matched by the receiver.
         * Control type 1 plays, 2 pauses, and any other value, including the default 0, is
         * ignored.
         */
        private const val ACTION_MEDIA_CONTROL = "media_control"
        private const val EXTRA_CONTROL_TYPE = "control_type"
        private const val CONTROL_TYPE_PLAY = 1
        private const val CONTROL_TYPE_PAUSE = 2

        /**
         * Gives a 16:9 ratio for the PiP window.
         */
        private const val RATIONAL_NUMERATOR = 16
        private const val RATIONAL_DENOMINENATOR = 9
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_full_screen_dailymotion)

        dmPlayer = findViewById(R.id.dmPlayerWebView)
        dmProgressBar = findViewById(R.id.dmProgressBar)
        // Registered before load so that events from the first load, such as apiready, reach
        // onEventReceived.
        dmPlayer.setEventListener(this)
        dmPlayer.setFullscreenButton(true)

        if (intent.hasExtra(VIDEO_ID)) {
            videoId = intent.getStringExtra(VIDEO_ID)
            loadVideo()
        } else {
            finish()
        }
    }

    /**
     * A re-delivered intent only resumes playback; its extras are not read, so a different
     * VIDEO_ID does not change the video.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dmPlayer.play()
    }

    override fun onStart() {
        super.onStart()
        // The player is resumed in onStart and paused in onStop rather than in onResume and
        // onPause, so the video keeps running while the activity is paused in PiP.
        dmPlayer.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        // Show the controls if we're not in PiP mode.
        if (!isInPictureInPictureMode) {
            dmPlayer.showControls(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return to full screen from PiP.
        trackLiveDailymotionViewScreenUseCase.exec()
    }

    override fun onStop() {
        dmPlayer.onPause()
        super.onStop()
    }

    /**
     * Called when the user leaves via home or recents, which turns leaving into PiP instead of
     * backgrounding the video.
     */
    override fun onUserLeaveHint() {
        if (isFinishing) {
            Log.w(LOG_TAG, "onUserLeaveHint(): Activity isFinishing()")
            return
        }
        // Minimize the video if we're not already in PiP mode and press the home/recents button.
        if (!isInPictureInPictureMode) {
            minimizeLiveVideoPlayer()
        }
    }

    override fun onDestroy() {
        dmPlayer.release()
        // Unregister the broadcast receiver if it is registered.
        receiver?.let {
            unregisterReceiver(it)
            receiver = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back never finishes the activity here; it always tries to enter PiP.
        minimizeLiveVideoPlayer()
    }

    /**
     * Re-applies the immersive flags on each focus change, since the system can bring the bars
     * back while focus is elsewhere.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.decorView.apply {
            systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isFinishing) {
            Log.w(LOG_TAG, "onPictureInPictureModeChanged(): Activity isFinishing()")
            return
        }
        if (isInPictureInPictureMode) {
            trackPictureInPictureDurationInMillis = System.currentTimeMillis()
            // A second PiP entry while a receiver already exists only restarts the timer and does
            // not register again.
            if (receiver != null) {
                return
            }
            // As a media session isn't associated with our app, we have to manually listen
            // to media control events and adjust the state of the video accordingly.
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (ACTION_MEDIA_CONTROL != intent.action) {
                        return
                    }

                    // Handle the media event
                    when (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
                        CONTROL_TYPE_PLAY -> dmPlayer.play()
                        CONTROL_TYPE_PAUSE -> dmPlayer.pause()
                    }
                }
            }
            // From Android 13 the export flag is passed explicitly; RECEIVER_NOT_EXPORTED keeps
            // other apps from delivering this action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    receiver,
                    IntentFilter(ACTION_MEDIA_CONTROL),
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(
                    receiver,
                    IntentFilter(ACTION_MEDIA_CONTROL)
                )
            }
        } else {

            // For example, entering at 1,000,000 ms and leaving at 1,045,000 ms reports 45,000 ms.
            // Resetting to 0 stops a second exit from reporting again.
            if (trackPictureInPictureDurationInMillis > 0) {
                trackPictureInPictureUseCase.exec(
                    System.currentTimeMillis() - trackPictureInPictureDurationInMillis
                )
                trackPictureInPictureDurationInMillis = 0
            }

            // Stop listening to media control events and show the controls again.
            receiver?.let {
                unregisterReceiver(it)
            }
            receiver = null
            dmPlayer.showControls(true)
        }
    }

    /**
     * Passes the id read in onCreate to the player; the loaded video then raises apiready, which
     * hides the progress bar.
     */
    private fun loadVideo() {
        if (isFinishing) {
            Log.w(LOG_TAG, "loadVideo(): Activity isFinishing()")
            return
        }
        val params = mapOf(KEY_VIDEO_ID to videoId)
        dmPlayer.load(params)
    }

    /**
     * Controls are hidden before entering PiP, and onPictureInPictureModeChanged shows them again
     * on exit.
     */
    private fun minimizeLiveVideoPlayer() {
        if (isFinishing) {
            Log.w(LOG_TAG, "minimizeLiveVideoPlayer(): Activity isFinishing()")
            return
        }
        // Hide the controls in picture-in-picture mode.
        dmPlayer.showControls(false)

        // Enter picture-in-picture mode with a 16:9 aspect ratio.
        val rational = Rational(RATIONAL_NUMERATOR, RATIONAL_DENOMINENATOR)
        pictureInPictureParamsBuilder.setAspectRatio(rational)
        enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
    }

    /**
     * Replaces the PiP window's actions with exactly one action whose broadcast carries
     * controlType. A failure from setPictureInPictureParams is logged so that the player event
     * that triggered it is not interrupted.
     */
    private fun updatePictureInPictureActions(
        iconId: Int,
        title: String,
        controlType: Int,
        requestCode: Int,
    ) {
        if (isFinishing) {
            Log.w(LOG_TAG, "updatePictureInPictureActions(): Activity isFinishing()")
            return
        }
        val actions = ArrayList<RemoteAction>()

        // This is the PendingIntent that is invoked when a user clicks on the action item.
        // You need to use distinct request codes for play and pause, or the PendingIntent won't
        // be properly updated.
        val intent = PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val icon = Icon.createWithResource(this, iconId)
        actions.add(RemoteAction(icon, title, title, intent))

        pictureInPictureParamsBuilder.setActions(actions).build()
        try {
            setPictureInPictureParams(pictureInPictureParamsBuilder.build())
        } catch (e: Exception) {
            Log.e(LOG_TAG, "setPictureInPictureParams", e)
        }
    }

    /**
     * The PiP action always offers the opposite of the current state: play and playing show Pause,
     * while pause and end show Play. The fullscreen toggle goes through onBackPressed and so
     * minimizes into PiP.
     */
    override fun onEventReceived(playerEvent: PlayerEvent) {
        when (playerEvent.name) {
            "apiready" -> dmProgressBar.visibility = View.GONE
            "play", "playing" -> {
                isPlaying.set(true)
                updatePictureInPictureActions(
                    com.talviren.progresscirclebutton.R.drawable.eavd_vd_pause,
                    "Pause",
                    CONTROL_TYPE_PAUSE,
                    REQUEST_PAUSE,
                )
            }
            "pause" -> {
                isPlaying.set(false)
                updatePictureInPictureActions(
                    com.talviren.progresscirclebutton.R.drawable.eavd_vd_play,
                    "Play",
                    CONTROL_TYPE_PLAY,
                    REQUEST_PLAY,
                )
            }
            "end" -> {
                isPlaying.set(false)
                updatePictureInPictureActions(
                    com.talviren.progresscirclebutton.R.drawable.eavd_vd_play,
                    "Play",
                    CONTROL_TYPE_PLAY,
                    REQUEST_PLAY,
                )
            }
            "fullscreen_toggle_requested" -> onBackPressed()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
}
