/*
 * Plays one YouTube video and pauses it when headphones are unplugged. onCreate reads the video id
 * from the intent extras into a static field. initPlayer passes the API key to the player view,
 * and onInitializationSuccess cues that video on a fresh player. Between onStart and onStop the
 * activity is registered on the radio bus, where onEventMainThread receives HeadsetState events.
 * busContext has to be set before onStart.
 */
package fr.talviren.franceinfo.presentation.activities.videos;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.infowebview.JavaScriptInterface;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.HeadsetState;
import fr.talviren.library.service.technique.radio.RadioHelper;

/**
 * Activité qui permet de lancer une vidéo Youtube
 * 
 * @see android.app.Activity
 */
public class YoutubeVideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener  {
	
	/**
	 * Static, so the value is shared by all instances and stays after the activity ends; without
	 * extras the previous value is cued again.
	 */
	public static String videoUrl = "";	
	public static String apiKey   = "";

    private YouTubePlayer playerHolder;

	/**
	 * Not assigned here; the subclass sets it in onCreate, before onStart uses it.
	 */
	BusContext busContext;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			videoUrl = extras.getString(JavaScriptInterface.URL_VIDEO);
		}
	}
	
	/**
	 * Initialisation du player
	 */
	void initPlayer() {
		apiKey = getString(R.string.api_key_google);
		YouTubePlayerView youtubeView = (YouTubePlayerView) findViewById(R.id.youtubeplayerview);
		// Initialization completes asynchronously, reporting back through this activity's
		// OnInitializedListener methods.
		youtubeView.initialize(apiKey, this);
	}
	
	@Override
	protected void onResume() {
		// Radio playback is paused every time the activity returns to the foreground.
		RadioHelper.pause(this);
		super.onResume();
	}
		
	@Override
	protected void onStart() {
		super.onStart();
		busContext.getRadioBus().register(this);
	}
	
	@Override
	protected void onStop() {
		busContext.getRadioBus().unregister(this);
		super.onStop();
	}
	
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider player, YouTubeInitializationResult error) {
		Toast.makeText(getApplicationContext(), "Erreur de chargement", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider player, YouTubePlayer livePlayerHolder, boolean wasRestored) {
		// On a restored player nothing is cued and playerHolder stays unset, so headset events
		// then do nothing.
		if(!wasRestored) {
			this.playerHolder = livePlayerHolder;
	    	playerHolder.cueVideo(videoUrl);			
		}
	}
	
	/**
	 * Only UNPLUGGED acts, and it pauses only when a player exists and is currently playing.
	 */
	public void onEventMainThread(HeadsetState event) {
		switch (event) {
			case UNPLUGGED:
				if(this.playerHolder != null && this.playerHolder.isPlaying()) {
					this.playerHolder.pause();
				}
				break;

			default:
				break;
		}
	}
}
