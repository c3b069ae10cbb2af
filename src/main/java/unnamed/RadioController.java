/*
 * Process-wide holder of the player's state, current track and live flag, which the player updates
 * and other screens read.
 */
package unnamed;

import android.content.Context;

import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.service.technique.radio.RadioTrack;

/**
 * Keeps the state and the track that the player screen shows, for the program's other screens.
 */
public class RadioController {

    /**
     * Created with the class, so get returns this same instance for any context.
     */
    private static final RadioController INSTANCE = new RadioController();

    /**
     * Starts stopped with no track until the first update arrives.
     */
    private RadioState state = RadioState.STOPED;
    private RadioTrack track;
    private boolean live;

    public static RadioController get(Context context) {
        return INSTANCE;
    }

    public synchronized void updateState(Context context, RadioState state) {
        this.state = state;
    }

    /**
     * Sets all three under one lock, so a reader never sees a track paired with the live flag or
     * state of another update.
     */
    public synchronized void updateTrack(Context context, RadioTrack track, boolean live, RadioState state) {
        this.track = track;
        this.live = live;
        this.state = state;
    }

    public synchronized RadioState getState() {
        return state;
    }

    public synchronized RadioTrack getTrack() {
        return track;
    }

    public synchronized boolean isLive() {
        return live;
    }
}
