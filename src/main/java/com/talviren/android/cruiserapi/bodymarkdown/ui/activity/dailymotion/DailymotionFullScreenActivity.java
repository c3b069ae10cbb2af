/*
 * Full-screen activity that plays one Dailymotion video whose id arrives in the launching Intent
 * under VIDEO_ID. onCreate wires up the player view and its event listener, then loads the video.
 * The progress bar stays visible until the player reports it is ready, and pressing the player's
 * own fullscreen button closes the screen. Lifecycle callbacks forward pause, resume and release
 * to the player, and focus changes keep the system bars hidden.
 */
package com.talviren.android.cruiserapi.bodymarkdown.ui.activity.dailymotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.dailymotion.android.player.sdk.events.PlayerEvent;
import com.talviren.android.cruiserapi.bodymarkdown.R;

public class DailymotionFullScreenActivity extends Activity implements PlayerWebView.EventListener {

    private static final String TAG = DailymotionFullScreenActivity.class.getName();

    public static final String VIDEO_ID = "video_id";

    private PlayerWebView dmPlayer;
    private ProgressBar dmProgressBar;
    private String videoId = "";

    /**
     * Must run after dmPlayer is assigned. onCreate calls it only after videoId has been read from
     * the Intent.
     */
    public void loadVideo() {
        // Load the Dailymotion video with the videoId received
        dmPlayer.load(videoId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_screen_dailymotion);
        dmPlayer = (PlayerWebView) findViewById(R.id.dmPlayerWebView);
        dmProgressBar = (ProgressBar) findViewById(R.id.dmProgressBar);
        dmPlayer.setEventListener(this);

        // Show the player's fullscreen button
        dmPlayer.setFullscreenButton(true);

        if (getIntent().hasExtra(VIDEO_ID)) {
            videoId = getIntent().getStringExtra(VIDEO_ID);
        }

        loadVideo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dmPlayer.release();
    }

    @Override
    public void onEventReceived(PlayerEvent event) {
        // "apiready" hides the spinner once the player accepts commands. A fullscreen toggle
        // request leaves the activity through the normal back path.
        if ("apiready".equals(event.getName())) {
            dmProgressBar.setVisibility(View.GONE);
        } else if ("fullscreen_toggle_requested".equals(event.getName())) {
            // Full screen button clicked
            onBackPressed();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        dmPlayer.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dmPlayer.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time focus returns, because the system can clear these flags while
        // another window has focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
