/*
 * Plays ad audio through one AudioPlayer kept on the controller, creating it on the first play and
 * releasing it on stop or cleanUp. This handler becomes the player's listener, so onStart pauses
 * ad updates and publishes the media start, and onStop or onComplete publish the end and resume
 * updates. A flag records whether this handler paused the audio, so resume only restarts audio it
 * paused and buffering is not reported during that pause.
 */
package com.bellemex.adspace.handlers;

import com.bellemex.AdInfo;
import com.bellemex.adspace.AdSpaceController;
import com.bellemex.adspace.models.MediaType;
import com.bellemex.internal.media.AudioPlayer;

public class AdAudioMediaHandler extends AdMediaHandler {

	private AdSpaceController adSpaceController;
	/**
	 * Set by pause and cleared by play and resume; resume acts only while it is set, and
	 * isBuffering reports false while it is set.
	 */
	private boolean isAudioPausedFromAdSpace = false;
	private boolean isAudioNotificationSent = false;

	public AdAudioMediaHandler(AdSpaceController adSpaceController) {
		super(adSpaceController);
		this.adSpaceController = adSpaceController;
	}

	@Override
	public void play(String mediaSrc) {
		try {
			this.mediaSrc = mediaSrc;
			
			// The player is stored on the controller, so later play calls reuse it; this handler
			// is set as its listener only when it creates the player here.
			if (adSpaceController.getAudioPlayer() == null) {
				adSpaceController.setAudioPlayer(new AudioPlayer(adSpaceController.getAdContext()));
				adSpaceController.getAudioPlayer().setMediaPlayerListener(this);
			}
			
			// Reset runs on every play, whether the player is new or reused, before the
			// notification setup and the new source.
			adSpaceController.getAudioPlayer().reset();
			AdInfo currentAdInfo = adSpaceController.model().getCurrentAdInfo();
			// If there is no current ad, calling currentAdInfo throws, and the catch ends play
			// before any audio starts.
			adSpaceController.getAudioPlayer().initNotificationManager(adSpaceController.model().getDeviceInfo().getDeviceUUID(), adSpaceController.model().getSidHelper()
					.getSid(), currentAdInfo.getRequestId(), currentAdInfo.getAdId(), getMediaSrc(), adSpaceController.model().getAdBehaviour().isRegulatedModeEnabled());
			// Both arguments hold the same source here, because the field was assigned from
			// mediaSrc at the start of play.
			adSpaceController.getAudioPlayer().play(mediaSrc, getMediaSrc());
			
			isAudioPausedFromAdSpace = false;
		} catch (Exception e) {
			
		}
	}

	@Override
	public void pause(String mediaSrc) {
		if (adSpaceController.getAudioPlayer() != null) {
			adSpaceController.getAudioPlayer().pause(mediaSrc);
			isAudioPausedFromAdSpace = true;
		}
	}

	@Override
	public void resume(String mediaSrc) {
		// Audio is resumed only if this handler's pause stopped it; a second resume without a
		// pause in between does nothing.
		if (adSpaceController.getAudioPlayer() != null && isAudioPausedFromAdSpace) { 
			adSpaceController.getAudioPlayer().resume(mediaSrc);
			isAudioPausedFromAdSpace = false;
		}
	}

	@Override
	public void stop() {
		try {
			if (adSpaceController.getAudioPlayer() != null) {
				adSpaceController.getAudioPlayer().stop();
				adSpaceController.getAudioPlayer().setMediaPlayerListener(null);
				// Clearing the listener and the controller's player means the next play builds a
				// new player, and late callbacks from the old one no longer reach this handler.
				adSpaceController.setAudioPlayer(null);				
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean isPlaying() {
		return (adSpaceController.getAudioPlayer() != null) ? adSpaceController.getAudioPlayer().isPlaying() : false;
	}
	
	@Override
	public boolean isBuffering() {
		return (adSpaceController.getAudioPlayer() != null && adSpaceController.getAudioPlayer().isBuffering() && !isAudioPausedFromAdSpace);
	}

	@Override
	public void onStart(boolean showCloseButton) {
		// Ad updates stay paused while audio plays and are resumed in onStop or onComplete;
		// stopPrefetchCaching gets true only when no close button is shown.
		adSpaceController.pauseAdUpdate();
		isAudioNotificationSent = false;
		adSpaceController.model().getAdManager().stopPrefetchCaching(showCloseButton ? false : true);
		adSpaceController.publishMediaStarting(MediaType.AUDIO);
	}

	@Override
	public void onPause() {
		// Do Nothing
	}

	@Override
	public void onStop() {
		adSpaceController.publishMediaStopped(MediaType.AUDIO);
		adSpaceController.resumeAdUpdate();
	}

	@Override
	public void onComplete() {
		adSpaceController.publishMediaCompleted(MediaType.AUDIO);
		adSpaceController.resumeAdUpdate();
	}

	@Override
	public void cleanUp() {
		try {
			// Same release as stop, but it runs only while the controller also holds a media
			// handler.
			if (adSpaceController.getMediaHandler() != null && adSpaceController.getAudioPlayer() != null) {
				adSpaceController.getAudioPlayer().stop();
				adSpaceController.getAudioPlayer().setMediaPlayerListener(null);
				adSpaceController.setAudioPlayer(null);
			}
		} catch (Exception e) {
		}
	}
	
}
