/*
 * Plays a single YouTube video in fullscreen. onCreate reads the video id from the launching
 * intent, keeping an empty string when the extra is absent. It then initializes the player view
 * with the API key string resource and this activity as listener. On success the player is stored,
 * its fullscreen button is hidden, the video is loaded unless the player was restored, and
 * playback is forced to fullscreen. onCheckedChanged later uses the stored player to switch
 * between locked portrait and free sensor rotation.
 */
package com.talviren.android.cruiserapi.bodymarkdown.ui.activity.youtube;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.talviren.android.cruiserapi.bodymarkdown.R;

public class YoutubeFullscreenActivity extends YouTubeFailureRecoveryActivity implements
        CompoundButton.OnCheckedChangeListener {
    public static final String VIDEO_ID = "video_id";

    /**
     * Before API 9 only fixed portrait is available; from API 9 on, sensor portrait lets the
     * device flip between portrait and reverse portrait.
     */
    private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < 9
            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

    private YouTubePlayerView playerView;
    private YouTubePlayer player;
    private String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_youtube);
        playerView = (YouTubePlayerView) findViewById(R.id.player);
        if (getIntent().hasExtra(VIDEO_ID)) {
            videoId = getIntent().getStringExtra(VIDEO_ID);
        }
        playerView.initialize(getResources().getString(R.string.youtube_api_key), this);
    }

    /**
     * this method will be invoked on successful initialization of
     * {@link com.google.android.youtube.player.YouTubePlayerView}
     *
     * @param provider the provider used
     * @param player   the player instance
     * @param b        is the player restored
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean b) {
        this.player = player;

        player.setShowFullscreenButton(false);
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
        // When b is true the player was restored, so loadVideo runs only on a fresh
        // initialization.
        if (!b) {
            player.loadVideo(videoId);
        }
        player.setFullscreen(true);
        player.play();
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return playerView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int flags = player.getFullscreenControlFlags();
        // Checked locks portrait and sets the always-fullscreen-in-landscape flag; unchecked hands
        // rotation to the sensor and clears that flag, leaving every other flag as it was read.
        if (checked) {
            setRequestedOrientation(PORTRAIT_ORIENTATION);
            flags |= YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            flags &= ~YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE;
        }
        player.setFullscreenControlFlags(flags);
    }
}
