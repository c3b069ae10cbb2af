/*
 * Plays ad audio through one Android MediaPlayer, using a cached local file when one exists and
 * otherwise the source URI. play sets the data source and prepares asynchronously; onPrepared
 * seeks to the saved position, starts playback and tells the listener. Completion or error stops
 * and releases the player and reports onComplete. pause with a matching source saves the position
 * that resume later seeks back to, while pause with an empty source stops playback entirely. After
 * a release the player field is null, and the next play creates a new one.
 */
package com.bellemex.internal.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.bellemex.internal.interfaces.AdMediaPlayerListener;
import com.bellemex.internal.managers.WSNotificationManager;
import com.bellemex.internal.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener {

    private static final String LOG = AudioPlayer.class.getSimpleName();

    private MediaPlayer mediaPlayer;
    /**
     * Set and cleared by onInfo from the buffering start and end events.
     */
    private boolean isBuffering = false;
    private boolean isPlayingFromCache = false;
    /**
     * Playback position in milliseconds, saved by pause and used by onPrepared and resume; 0 means
     * start from the beginning, and it also stops resume from doing anything.
     */
    private int currentPosition = 0;
    private int audioDuration = 0;
    private String audioSrc;
    private WSNotificationManager notificationManager;
    private AdMediaPlayerListener audioPlayerListener;
    /**
     * Holds the stream behind a cached-file data source, because the player reads from its
     * descriptor; stop closes it.
     */
    private FileInputStream fileInputStream;
    private Context audioContext;

    public AudioPlayer(Context context) {
        audioContext = context;
        initAudioPlayer();
    }

    private void initAudioPlayer(){
    	// Creates a player only when none exists, so repeated calls keep the current one.
    	if(mediaPlayer==null){
    		mediaPlayer = new MediaPlayer();
    		mediaPlayer.setOnPreparedListener(this);
    		mediaPlayer.setOnCompletionListener(this);
    		mediaPlayer.setOnErrorListener(this);
    		mediaPlayer.setOnInfoListener(this);
            audioSrc = null;
    	}
    }
    
    public synchronized void initNotificationManager(String onStartNotificationText,
                                        String onCompleteNotificationText,
                                        String onPauseNotificationText,
                                        String notificationTitleText,
                                        String notificationTickerText,
                                        boolean enable) {
        notificationManager = new WSNotificationManager(onStartNotificationText,
                onCompleteNotificationText, onPauseNotificationText,
                notificationTitleText, notificationTickerText, enable);
    }

    public synchronized void setMediaPlayerListener(AdMediaPlayerListener adMediaPlayerListener) {
        this.audioPlayerListener = adMediaPlayerListener;
    }

    public synchronized void play(String src, String fromDomain) {
    	// The player is null after stop, completion or error; it is recreated here, so the
    	// recursive call takes the else branch.
    	if(mediaPlayer==null){
    		initAudioPlayer();
    		play(src, fromDomain);
    	}else {
    		try {
            	// A second play while audio is playing releases the old player and starts again on
            	// a new one; on the recursive pass isPlaying is false.
            	if(isPlaying()){
            		stop();
            		initAudioPlayer();
            		play(src, fromDomain);
            		return;
            	}
            	currentPosition = 0;
            	audioSrc = src;
	        	// If a cached copy exists, it is played from its file descriptor and the
	        	// listener's onStart receives true.
	        	File file = IOUtils.getCachedFile(audioContext, src);
	            if (file != null && file.exists()) {
	            	setDataSourceFile(file);
	                isPlayingFromCache = true;
	            } else {
	            	setDataSourceUri(Uri.parse(src));
	                isPlayingFromCache = false;
	            }
	            // Returns without waiting; playback actually begins in onPrepared.
	            mediaPlayer.prepareAsync();
	            
	            if (notificationManager != null) {
	                notificationManager.notifyAudioStarted();
	            }
			} catch (Exception e) {
			}
    	}
    }

    public synchronized void pause(String fromDomain) {
    	if(mediaPlayer!=null){
    		try {
	    		// fromDomain must be non-null; an empty value stops and releases the player rather
	    		// than pausing it.
	    		if (fromDomain.length()==0) {
				    stop();
				} else if (audioSrc != null && audioSrc.equalsIgnoreCase(fromDomain)) {
	                // Pauses only when fromDomain matches the current source, ignoring case.
	                mediaPlayer.pause();
	                currentPosition = getCurrentPosition();
	                if (notificationManager != null) {
	                    notificationManager.notifyAudioPaused(currentPosition);
	                }
	            }
			} catch (IllegalStateException e) {
			}
    	}
    }

    public synchronized void resume(String fromDomain) {
    	if(mediaPlayer!=null){
    		try {
				// For example, a pause at 4200 ms followed by resume with the same source seeks to
				// 4200 and starts; a position of 0 leaves playback stopped.
				if(audioSrc != null && audioSrc.equalsIgnoreCase(fromDomain) &&
					     	!mediaPlayer.isPlaying() && currentPosition > 0) {
					     mediaPlayer.seekTo(currentPosition);
					     mediaPlayer.start();
				}
			} catch (Exception e) {
			}
    	}
    }

    /**
     * Releases the player, closes any file stream and reports onStop; the next play builds a fresh
     * player.
     */
    public synchronized void stop() {
        releaseMediaPlayer();
        closeFileInputStream();
        publishAudioStoped();
    }
    
    public synchronized void reset() {
    	if(mediaPlayer!=null){
        	// Puts the player back to its idle state, so a data source must be set again before it
        	// can be prepared.
        	mediaPlayer.reset();
    	}
    }

    public synchronized int getDuration() {
    	if(mediaPlayer!=null){
    		return mediaPlayer.getDuration();
    	}else{
    		return 0;
    	}
    }

    public synchronized int getCurrentPosition() {
    	if(mediaPlayer!=null){
    		return mediaPlayer.getCurrentPosition();
    	}else{
    		return 0;
    	}
    }

    public synchronized boolean isPlaying() {
    	if(mediaPlayer!=null){
    		return mediaPlayer.isPlaying();
    	}else{
    		return false;
    	}
    }

    public synchronized boolean isBuffering() {
        return isBuffering;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        synchronized (this) {
            // currentPosition is reset on a new play, so a new source starts at the beginning.
            mp.seekTo(currentPosition);
            mp.start();
            publishAudioStarted();
            // Stored so that onCompletion can report the full length to the notification manager.
            audioDuration = mp.getDuration();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        synchronized (this) {
            // This releases the player, so afterwards isPlaying returns false and the next play
            // creates a new one.
            publishAudioCompleted();
            if (notificationManager != null) {
                notificationManager.notifyAudioPlayedToEnd(audioDuration);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        synchronized (this) {
            publishAudioCompleted();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
            isBuffering = true;
        } else if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
            isBuffering = false;
        }
        return false;
    }

    private void releaseMediaPlayer() {
        synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Clearing the field makes every null check in this class treat the player as
                // gone.
                mediaPlayer = null;
            }
        }
    }

    private void publishAudioCompleted() {
    	try {
    		// stop may throw if the player is null or in a bad state; the release still follows,
    		// and the listener is still notified.
    		mediaPlayer.stop();
		} catch (Exception e) {
		}
		releaseMediaPlayer();
        if (audioPlayerListener != null) {
            audioPlayerListener.onComplete();
        }
    }

    private void publishAudioStarted() {
        if (audioPlayerListener != null) {
            audioPlayerListener.onStart(isPlayingFromCache);
        }
    }

    private void publishAudioStoped() {
        if (audioPlayerListener != null) {
            audioPlayerListener.onStop();
        }
    }

    private void setDataSourceFile(File file) throws IOException {
        // Kept in a field, not closed here, because the player reads through its descriptor until
        // stop.
        fileInputStream = new FileInputStream(file);
        mediaPlayer.setDataSource(fileInputStream.getFD());
    }

    private void setDataSourceUri(Uri uri) throws IOException {
        mediaPlayer.setDataSource(audioContext, uri);
    }

    private void closeFileInputStream() {
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
                // The field is cleared only when close succeeds.
                fileInputStream = null;
            } catch (IOException e) {
            }
        }
    }
}
