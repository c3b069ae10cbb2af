/*
 * Static shortcuts that hand one track or a list of tracks to RadioHelper for playback.
 */
package unnamed;

import android.content.Context;

import fr.talviren.library.service.technique.radio.RadioHelper;
import fr.talviren.library.service.technique.radio.RadioTrack;

import java.util.List;

/**
 * Starts playback on the radio service: one track, or a playlist from its first track.
 */
public final class PlayerLauncher {

    private PlayerLauncher() {
    }

    public static void play(Context context, RadioTrack track) {
        RadioHelper.play(context, track);
    }

    public static void startPlaylist(Context context, List<RadioTrack> tracks) {
        // A null or empty list is not passed on, so nothing starts.
        if (tracks != null && !tracks.isEmpty()) {
            RadioHelper.play(context, tracks);
        }
    }
}
