/*
 * Plays a Dailymotion video full screen, taking its id from the launching intent, and shrinks it
 * to a 16:9 picture-in-picture window when the user presses back, leaves the activity, or taps the
 * player's full-screen toggle. Player events keep one play or pause action on the PiP window.
 * Tapping that action fires a broadcast, which a receiver registered only while in PiP turns back
 * into play() or pause(). Entering PiP stamps the time, and leaving it reports the elapsed
 * milliseconds to an analytics use case. The player web view is resumed, paused and released
 * alongside the activity's start, stop and destroy.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.dailymotion.android.player.sdk.events.PlayerEvent;
import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveDailymotionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPictureInPictureUseCase;
import com.talviren.radio.franceinter.android.ui.application.InterApplication;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class LiveDailymotionPipActivity extends AppCompatActivity implements PlayerWebView.EventListener {

    private static final String LOG_TAG = LiveDailymotionPipActivity.class.getName();

    /**
     * Intent extra key carrying the Dailymotion video id. Without it, onCreate finishes the
     * activity at once.
     */
    public static final String VIDEO_ID = "video_id";

    // Intent action for media controls from Picture-in-Picture mode.
    private static final String ACTION_MEDIA_CONTROL = "media_control";

    // Intent extra for media controls from Picture-in-Picture mode.
    private static final String EXTRA_CONTROL_TYPE = "control_type";

    // The request code for play action PendingIntent.
    private static final int REQUEST_PLAY = 1;

    // The request code for pause action PendingIntent.
    private static final int REQUEST_PAUSE = 2;

    // The intent extra value for play action.
    private static final int CONTROL_TYPE_PLAY = 1;

    // The intent extra value for pause action.
    private static final int CONTROL_TYPE_PAUSE = 2;

    private PlayerWebView dmPlayer;
    private ProgressBar dmProgressBar;
    /**
     * Stays empty until onCreate reads the intent extra; only loadVideo reads it.
     */
    private String videoId = "";
    /**
     * Kept for the activity's lifetime so the aspect ratio set in minimizeLiveVideoPlayer and the
     * actions set in updatePictureInPictureActions accumulate on one builder. Each build()
     * therefore carries both.
     */
    private final PictureInPictureParams.Builder pictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
    /**
     * Non-null only while a PiP session's receiver is registered. The PiP callback and onDestroy
     * check it so the receiver is registered at most once and unregistered once.
     */
    private BroadcastReceiver receiver;
    /**
     * Mirrors the last play, playing, pause or end event reported by the player.
     */
    private final AtomicBoolean isPlaying = new AtomicBoolean(false);
    /**
     * Start of the current PiP session in epoch milliseconds, or 0 when no session is being timed.
     * The exit branch uses 0 to decide whether to report.
     */
    private long trackPictureInPictureDurationInMillis = 0;

    @Inject
    public TrackLiveDailymotionViewScreenUseCase trackLiveDailymotionViewScreenUseCase;

    @Inject
    public TrackPictureInPictureUseCase trackPictureInPictureUseCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((InterApplication) getApplication()).getApplicationComponent().inject(this);

        // The layout must be set before the player views can be looked up. The event listener is
        // attached before the video is loaded so that the load's events, such as apiready, reach
        // onEventReceived.
        setContentView(R.layout.activity_full_screen_dailymotion);
        dmPlayer = findViewById(R.id.dmPlayerWebView);
        dmProgressBar = findViewById(R.id.dmProgressBar);
        dmPlayer.setEventListener(this);
        dmPlayer.setFullscreenButton(true);
        // Without a video id there is nothing to play, so the activity closes and loadVideo is
        // skipped.
        if (getIntent().hasExtra(VIDEO_ID)){
            videoId = getIntent().getStringExtra(VIDEO_ID);
            loadVideo();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player follows visibility rather than focus: it resumes in onStart and pauses in
        // onStop. This keeps it running while the activity is paused but still visible, which is
        // its state while shown as a PiP window.
        dmPlayer.onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view on every resume, including a return from PiP to full screen.
        trackLiveDailymotionViewScreenUseCase.exec();
    }

    @Override
    protected void onStop() {
        // Pauses the player before the base onStop runs, matching the onResume call made in
        // onStart.
        dmPlayer.onPause();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the player web view, then drops the receiver if the activity is destroyed while
        // still in PiP, since the exit branch of the PiP callback would not have run.
        dmPlayer.release();

        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity only resumes playback. Its extras are not
        // read, so the current video keeps playing.
        dmPlayer.play();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive full-screen flags on every focus change because the system can
        // clear them. Sticky mode lets the bars hide again after a swipe reveals them.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-show the controls if we disabled them for PiP.
        if (!isInPictureInPictureMode()) {
            dmPlayer.showControls(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity directly; it shrinks the player into PiP, unless the
        // activity is already finishing.
        minimizeLiveVideoPlayer();
    }


    @Override
    public void onUserLeaveHint() {

        // A finishing activity must not try to enter PiP, so the hint is ignored.
        if (isFinishing()) {
            Log.w(LOG_TAG, "onUserLeaveHint(): Activity isFinishing()");
            return;
        }

        // Check if this user action is enabling picture-in-picture in onUserLeaveHint.
        if (!isInPictureInPictureMode()) {
            minimizeLiveVideoPlayer();
        }
    }


    @Override
    public void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPipMode, newConfig);

        // During teardown the PiP change is ignored, so neither the receiver nor the duration
        // tracking is touched here; onDestroy unregisters the receiver instead.
        if (isFinishing()) {
            Log.w(LOG_TAG, "onPictureInPictureModeChanged(): Activity isFinishing()");
            return;
        }

        if (isInPipMode) {
            // The entry time is stamped before the receiver check, so a repeated entry restarts
            // the timed session.
            trackPictureInPictureDurationInMillis = System.currentTimeMillis();
            // An existing receiver means one is already registered. Returning here avoids
            // registering a second one.
            if (receiver != null) {
                return;
            }
            // Assigning and registering in one expression keeps the field pointing at exactly the
            // receiver that the exit branch and onDestroy will unregister.
            registerReceiver(receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Anything other than a non-null media_control broadcast is dropped before the
                    // extra is read.
                    if (intent == null
                            || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }

                    // This is where we are called back from Picture-in-Picture action
                    // items.
                    final int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    // A missing extra yields 0, which matches neither control type, so the switch
                    // does nothing. A value of 1 plays and 2 pauses.
                    switch (controlType) {
                        case CONTROL_TYPE_PLAY:
                            dmPlayer.play();
                            break;
                        case CONTROL_TYPE_PAUSE:
                            dmPlayer.pause();
                            break;
                    }
                }
            }, new IntentFilter(ACTION_MEDIA_CONTROL));

        } else {
            // The duration is reported only if an entry was stamped. For example, entering at
            // 1,000,000 ms and leaving at 1,045,000 ms sends 45,000. Resetting to 0 stops a
            // repeated exit callback from reporting again.
            if (trackPictureInPictureDurationInMillis > 0){
                trackPictureInPictureUseCase.exec(System.currentTimeMillis() - trackPictureInPictureDurationInMillis);
                trackPictureInPictureDurationInMillis = 0;
            }

            // Out of PiP mode: release the receiver and show the controls again.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            // Cleared even when already null so the next PiP entry registers a fresh receiver.
            receiver = null;
            if (dmPlayer != null){
                // Restores the controls that minimizeLiveVideoPlayer hid before entering PiP.
                dmPlayer.showControls(true);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onEventReceived(PlayerEvent event) {
        // Event names are compared as plain strings, and any name not listed is ignored.
        switch (event.getName()) {
            case "apiready":
                // The player's API is ready, so the loading spinner is hidden for good.
                dmProgressBar.setVisibility(View.GONE);
                break;
            case "play":
            case "playing":
                isPlaying.set(true);
                // The PiP window offers the opposite of the current state. While playing it shows
                // Pause with CONTROL_TYPE_PAUSE and REQUEST_PAUSE; after pause or end it shows
                // Play with CONTROL_TYPE_PLAY and REQUEST_PLAY.
                updatePictureInPictureActions(
                        R.drawable.eavd_vd_pause, "Pause",
                        CONTROL_TYPE_PAUSE, REQUEST_PAUSE);
                break;
            case "pause":
            case "end":
                isPlaying.set(false);
                updatePictureInPictureActions(
                        R.drawable.eavd_vd_play, "Play",
                        CONTROL_TYPE_PLAY, REQUEST_PLAY);
                break;
            case "fullscreen_toggle_requested":
                // The player's own full-screen toggle takes the same path as back, shrinking the
                // video into PiP.
                onBackPressed();
                break;
        }
    }

    private void loadVideo(){
        // Loading into a finishing activity is skipped, so videoId is never sent to a player that
        // is about to be released.
        if (isFinishing()) {
            Log.w(LOG_TAG, "loadVideo(): Activity isFinishing()");
            return;
        }

        dmPlayer.load(videoId);
    }

    private void minimizeLiveVideoPlayer() {

        if (isFinishing()) {
            Log.w(LOG_TAG, "minimizeLiveVideoPlayer(): Activity isFinishing()");
            return;
        }

        // Hides the player's controls so the small window shows only video. onRestart and the PiP
        // exit branch show them again.
        dmPlayer.showControls(false);

        // The aspect ratio is fixed at 16:9. Because the builder also keeps any action set
        // earlier, PiP opens with the current play or pause action.
        Rational aspectRatio = new Rational(16, 9);
        this.pictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
        enterPictureInPictureMode(this.pictureInPictureParamsBuilder.build());

    }

    private void updatePictureInPictureActions(
            final int iconId, final String title, final int controlType, final int requestCode) {

        // No action is built for a finishing activity, so no PendingIntent is created during
        // teardown.
        if (isFinishing()) {
            Log.w(LOG_TAG, "updatePictureInPictureActions(): Activity isFinishing()");
            return;
        }

        // The list always holds exactly one action, so each call replaces the previous action
        // rather than adding to it.
        final ArrayList<RemoteAction> actions = new ArrayList<>();

        // This is the PendingIntent that is invoked when a user clicks on the action item.
        // You need to use distinct request codes for play and pause, or the PendingIntent won't
        // be properly updated.
        final PendingIntent intent =
                PendingIntent.getBroadcast(
                        LiveDailymotionPipActivity.this,
                        requestCode,
                        new Intent(ACTION_MEDIA_CONTROL)
                                .putExtra(EXTRA_CONTROL_TYPE, controlType),
                        0);

        // The same title string is used as both the action's title and its content description.
        final Icon icon = Icon.createWithResource(this, iconId);
        actions.add(new RemoteAction(icon, title, title, intent));

        // Update the arguments with the actions we just created.
        this.pictureInPictureParamsBuilder.setActions(actions).build();

        // This is how you can update action items (or aspect ratio) for Picture-in-Picture mode.
        // Note this call can happen even when the app is not in PiP mode. In that case, the
        // arguments will be used for at the next call of #enterPictureInPictureMode.
        try {
            setPictureInPictureParams(this.pictureInPictureParamsBuilder.build());
        } catch (Exception ignored) {
            // Can fail depending on the current Picture-in-Picture state; ignored.
        }
    }
}
