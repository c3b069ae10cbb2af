/*
 * Two Robolectric tests of radio playback. The first sends a track through RadioHelper.play, takes
 * the ACTION_PLAY intent it started and runs it in RadioService, then checks the states posted on
 * the radio bus. The second drives ChangementReseauReceiverSTImpl with connectivity broadcasts and
 * reads the pause and resume intents it starts, one by one, from the shadow application's queue of
 * started services.
 */
package fr.talviren.library.service.technique.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import fr.talviren.library.donnee.constante.radio.RadioAction;
import fr.talviren.library.donnee.constante.radio.RadioState;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.bus.event.RadioServiceEventDto;
import fr.talviren.library.service.technique.radio.receiver.ChangementReseauReceiverSTImpl_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The radio service plays what the helper sends it, and the network receiver pauses and resumes
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {

    private static final String URL = "https://api.broadcaster.example/media/live-info-128.mp3";

    /**
     * Filled by onEvent once the test registers on the radio bus; order matters, since the last
     * state is checked.
     */
    private final List<RadioState> states = new ArrayList<RadioState>();

    public void onEvent(RadioServiceEventDto event) {
        states.add(event.getRadioStat());
    }

    @Test
    public void playedTrackIsPreparedThenStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        // ShadowMediaPlayer must know a data source before a player can be prepared on it: 60000
        // ms of duration and 0 ms of preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(URL)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        BusContext_.getInstance_(app).getRadioBus().register(this);
        RadioTrack track = new RadioTrack();
        track.setUrl(URL);
        track.setTitle("Le direct");

        RadioHelper.play(app, track);
        // Robolectric only records started services, so the service is built by hand from the
        // intent that play started.
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(RadioAction.ACTION_PLAY.getActionName(), sent.getAction());
        Robolectric.buildService(RadioService_.class, sent).create().startCommand(0, 1);
        // Runs what was posted to the main looper before the states are checked.
        ShadowLooper.idleMainLooper();

        assertTrue(states.toString(), states.contains(RadioState.INITIALIZING));
        assertEquals(RadioState.INITIALIZED, states.get(states.size() - 1));
    }

    @Test
    public void lostNetworkPausesAndWifiRestartsThePlayback() {
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ChangementReseauReceiverSTImpl_ receiver = new ChangementReseauReceiverSTImpl_();

        // With no active network, exactly one service start is expected: a pause whose priority
        // extra is 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals(RadioAction.ACTION_PAUSE.getActionName(), pause.getAction());
        assertEquals(0, pause.getIntExtra("priority", -1));
        assertNull(shadowOf(app).getNextStartedService());

        // On a connected Wi-Fi network the receiver starts a pause, then a resume, in that order.
        NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(RadioAction.ACTION_PAUSE.getActionName(), shadowOf(app).getNextStartedService().getAction());
        assertEquals(RadioAction.ACTION_RESUME.getActionName(), shadowOf(app).getNextStartedService().getAction());

        // Already on Wi-Fi: a new connected broadcast only resumes.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(RadioAction.ACTION_RESUME.getActionName(), shadowOf(app).getNextStartedService().getAction());
        // The queue is empty after each step's expected intents, so no extra start goes unnoticed.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
