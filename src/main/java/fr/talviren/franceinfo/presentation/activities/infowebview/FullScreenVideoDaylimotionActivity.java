/*
 * Plays one video full screen in a DMWebVideoView, with the video id read from the intent in
 * onStart. While started it is registered on the radio bus and reacts to headset events; onResume
 * pauses the radio and resumes the player, onPause pauses it, and onStop unregisters and unloads
 * the player. busContext must be assigned before onStart, which the subclass does in onCreate.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.utils.view.DMWebVideoView;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.HeadsetState;
import fr.talviren.library.service.technique.radio.RadioHelper;

/**
 * Affiche une video plein écran
 */
public class FullScreenVideoDaylimotionActivity extends Activity {

	private String videoId;

	private DMWebVideoView videoView;

    BusContext busContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fullscreen_video_daylimotion);
        videoView = (DMWebVideoView) findViewById(R.id.dmWebVideoView);

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player's onPause and onResume are only called on Honeycomb and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            videoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The radio is paused each time the activity comes to the front, before the player
        // resumes.
        RadioHelper.pause(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            videoView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the activity is
        // started.
        busContext.getRadioBus().register(this);

        Bundle bundle = getIntent().getExtras();
        videoView.setAutoPlaying(true);
        videoView.setAllowAutomaticNativeFullscreen(true);

        if (bundle != null) {
            videoId = bundle.getString("ID_VIDEO");
            if (videoId != null) {
                // A missing bundle or id leaves the player without a video, though autoplay and
                // native fullscreen are still set.
                videoView.setVideoId(videoId, true);
            }

        }

    }

    @Override
    protected void onStop() {
        busContext.getRadioBus().unregister(this);
        super.onStop();
        videoView.unloadPlayer(this);
    }

    /**
     * On UNPLUGGED, newer platforms cycle onPause then onResume on the player and older ones call
     * pause; other states do nothing, and the case falls through to the default break.
     */
    public void onEventMainThread(HeadsetState event) {
        switch (event) {
            case UNPLUGGED:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    videoView.onPause();
                    videoView.onResume();
                } else {
                    videoView.pause();
                }
            default:
                break;
        }
    }

}
