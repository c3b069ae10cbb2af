/*
 * Wraps one Android MediaPlayer at a time. play releases any previous player, builds a new one and
 * prepares it asynchronously, and the prepared and error callbacks then start or release it. Each
 * change is reported to the optional listener. The public methods and the callbacks synchronize on
 * the instance, so a callback cannot interleave with play or stop.
 */
package fr.talviren.library.service.technique.radio;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Player of the plain mp3 streams (tracks marked low-level mp3): it plays the stream as soon as
 * it is ready and tells its listener INITIALIZED, or ERROR when the stream cannot be played. It
 * cannot pause: it only plays or stops.
 */
public class Mp3Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    public enum PlayerState {
        INITIALIZED,
        PLAYING,
        STOPPED,
        ERROR
    }

    public interface PlayerStateListener {
        void onState(PlayerState state);
    }

    private PlayerStateListener listener;
    private MediaPlayer player;
    private boolean playing;

    public void setListener(PlayerStateListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, states are simply dropped.
     */
    private void tell(PlayerState state) {
        if (listener != null) {
            listener.onState(state);
        }
    }

    /** Starts the stream at the given address, after stopping the current one. */
    public synchronized void play(String url) {
        // Frees the old player and tells STOPPED before the new one exists, so a listener sees
        // STOPPED and then later INITIALIZED and PLAYING, or ERROR.
        stop();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(url);
            // Returns at once; playback starts later in onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource or prepareAsync threw. The half-built player is freed and only ERROR
            // is told, with no STOPPED.
            release();
            tell(PlayerState.ERROR);
        }
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized void stop() {
        if (player != null) {
            release();
            tell(PlayerState.STOPPED);
        }
    }

    /**
     * Clears playing and frees the player without telling the listener; each caller sends the
     * state that fits.
     */
    private void release() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public synchronized void onPrepared(MediaPlayer mp) {
        // Ignores a callback from a player that was already replaced or released.
        if (mp != player) {
            return;
        }
        mp.start();
        playing = true;
        tell(PlayerState.INITIALIZED);
        tell(PlayerState.PLAYING);
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == player) {
            release();
            tell(PlayerState.ERROR);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
