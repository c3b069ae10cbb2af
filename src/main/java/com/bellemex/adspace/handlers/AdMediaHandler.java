/*
 * Base class for the ad media handlers. Subclasses provide the playback controls, while this class
 * keeps the current source and handles player errors in the same way for all of them. onError
 * turns the error code into a message and publishes a MediaException. It then tells the splash
 * dialog for a splash ad, and resumes ad updates otherwise.
 */
package com.bellemex.adspace.handlers;

import android.media.MediaPlayer;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.exception.MediaException;
import com.bellemex.internal.interfaces.AdMediaPlayerListener;

public abstract class AdMediaHandler implements AdMediaPlayerListener {

	private AdSpaceController adSpaceController;
	protected String mediaSrc; 
	
	public AdMediaHandler(AdSpaceController adSpaceController) {
		this.adSpaceController = adSpaceController;
	}

	public abstract void play(String mediaSrc);

	public abstract void pause(String mediaSrc);
	
	public abstract void resume(String mediaSrc);

	public abstract void stop();

	public abstract boolean isPlaying();
	
	public abstract boolean isBuffering();
	
	public String getMediaSrc() {
		return mediaSrc;
	}
	
	@Override
	public void onError(int what, int extra) {
		String errorMsg = "";
		// The message is chosen from extra, not what; a code not listed here still publishes the
		// exception, with an empty message.
		switch (extra) {
			case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
				errorMsg = "Operation timed out.";
				break;
			case MediaPlayer.MEDIA_ERROR_IO:
				errorMsg = "File or network related operation error.";
				break;
			case MediaPlayer.MEDIA_ERROR_MALFORMED:
				errorMsg = "Bitstream is malformed.";
				break;
			case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
				errorMsg = "Bitstream is not supported.";
				break;
		}

		adSpaceController.publishErrorRaised(new MediaException(errorMsg));

		// For other ads, resuming updates keeps a media error from leaving the ad updates paused.
		if (adSpaceController.isSplashAd()) {
			adSpaceController.notifyMediaErrorToSplashDialog();
		} else {
			adSpaceController.resumeAdUpdate();
		}
	}
	
	public abstract void cleanUp();
	
}
