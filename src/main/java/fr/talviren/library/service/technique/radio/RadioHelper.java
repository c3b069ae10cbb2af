/*
 * Builds one explicit intent for RadioService_ per command, with the action name from RadioAction
 * and optional extras, and delivers it with startService. Nothing comes back to the caller: the
 * helper neither waits for the service nor learns whether the command took effect.
 */
package fr.talviren.library.service.technique.radio;

import android.content.Context;
import android.content.Intent;

import fr.talviren.library.donnee.constante.radio.RadioAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the radio commands to {@link RadioService_}: each call starts the service with the action
 * and the extras that it reads (tracklist, toremove, time in seconds, priority).
 */
public final class RadioHelper {

    private RadioHelper() {
    }

    /**
     * The explicit class target means the intent can reach only RadioService_; the action string
     * comes from RadioAction.getActionName.
     */
    private static Intent intent(Context context, RadioAction action) {
        return new Intent(context, RadioService_.class).setAction(action.getActionName());
    }

    private static void send(Context context, Intent intent) {
        // startService creates the service if it is not running and then delivers this intent, so
        // any command can be the first one sent.
        context.startService(intent);
    }

    /** Replaces the playlist by the given tracks and plays the first one. */
    public static void play(Context context, List<RadioTrack> tracks) {
        // Copied into a new ArrayList because putParcelableArrayListExtra takes only an ArrayList.
        // Later changes to the caller's list therefore do not reach the intent.
        send(context, intent(context, RadioAction.ACTION_PLAY)
                .putParcelableArrayListExtra("tracklist", new ArrayList<RadioTrack>(tracks)));
    }

    /**
     * Wraps the single track in a list, so it goes through the same tracklist path as a full
     * playlist.
     */
    public static void play(Context context, RadioTrack track) {
        List<RadioTrack> tracks = new ArrayList<RadioTrack>();
        tracks.add(track);
        play(context, tracks);
    }

    /**
     * Sends no priority extra at all, so the service finds no priority key for this form.
     */
    public static void pause(Context context) {
        send(context, intent(context, RadioAction.ACTION_PAUSE));
    }

    /** Pauses with the given priority: a later resume of a lower priority does not restart. */
    public static void pause(Context context, int priority) {
        send(context, intent(context, RadioAction.ACTION_PAUSE).putExtra("priority", priority));
    }

    /**
     * Like pause, resume comes in two forms: without the priority key, or with it.
     */
    public static void resume(Context context) {
        send(context, intent(context, RadioAction.ACTION_RESUME));
    }

    public static void resume(Context context, int priority) {
        send(context, intent(context, RadioAction.ACTION_RESUME).putExtra("priority", priority));
    }

    public static void toggle(Context context) {
        send(context, intent(context, RadioAction.ACTION_TOGGLE));
    }

    public static void previous(Context context) {
        send(context, intent(context, RadioAction.ACTION_PREVIOUS));
    }

    /** Asks the service to post its current state again. */
    public static void status(Context context) {
        send(context, intent(context, RadioAction.ACTION_STATUS));
    }

    public static void stopRadio(Context context) {
        send(context, intent(context, RadioAction.ACTION_STOP));
    }

    /** Seeks to the given time, in seconds. */
    public static void seekTo(Context context, int seconds) {
        // The value goes under the time key in seconds; passing milliseconds would seek a thousand
        // times too far.
        send(context, intent(context, RadioAction.ACTION_SEEK_TO).putExtra("time", seconds));
    }

    public static void removeFromPlayList(Context context, RadioTrack track) {
        // Only the one track is sent, under toremove; the rest of the playlist is not included.
        send(context, intent(context, RadioAction.ACTION_REMOVE_FROM_PLAYLIST).putExtra("toremove", track));
    }
}
