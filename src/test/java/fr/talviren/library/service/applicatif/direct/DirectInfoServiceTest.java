/*
 * Tests the live programme guide against the server that StubServer starts once for the class. One
 * test reads the grid through DirectInfoWS and probes findProgramByDate around a start time. The
 * other sends DirectInfoService an INIT intent with the grid url, then a GET_CURRENT_PROGRAM
 * intent. It waits for the DirectInfoEvent posted on the radio bus, where the test object
 * registers itself, and checks the alarm left scheduled.
 */
package fr.talviren.library.service.applicatif.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import fr.talviren.library.donnee.constante.direct.DirectAction;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.direct.DirectInfo;
import fr.talviren.library.donnee.dto.direct.ProgramInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import stubs.webapi.StubServer;

/**
 * The live programme guide: the day grid read from the stand-in web service, the programme on
 * air at a time, and the service that posts it and wakes up for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectInfoServiceTest {

    private static final String GRID = "http://www.broadcaster.example/api/grid";

    /**
     * May be filled on another thread than the test's, so onEvent and eventCount both lock the
     * list itself.
     */
    private final List<DirectInfoEvent> events = new ArrayList<DirectInfoEvent>();

    public void onEvent(DirectInfoEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void programOnAirIsTheLastOneStartedAtOrBeforeTheTime() {
        DirectInfoWS ws = DirectInfoWS_.getInstance_(ApplicationProvider.getApplicationContext());
        ws.setUrl(GRID);
        DirectInfo info = ws.getDirectInfo(new Date());

        // Before the first start, the first programme still answers.
        ProgramInfo night = info.findProgramByDate(new Date(0));
        // The programme after the one answering for time 0 must be the morning show, so night is
        // the grid's first programme.
        ProgramInfo morning = info.getNextProgram(night);
        assertEquals("Le grand matin", morning.getTitle());
        // A start time is inclusive: exactly at the start, or one minute after, gives morning; one
        // millisecond before gives night.
        assertSame(morning, info.findProgramByDate(morning.getStartDate()));
        assertSame(morning, info.findProgramByDate(new Date(morning.getStartDate().getTime() + 60000)));
        assertSame(night, info.findProgramByDate(new Date(morning.getStartDate().getTime() - 1)));
    }

    @Test
    public void serviceTellsTheCurrentProgramAndWakesUpForTheNext() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        BusContext_.getInstance_(app).getRadioBus().register(this);
        ServiceController<DirectInfoService_> service = Robolectric.buildService(DirectInfoService_.class).create();
        service.withIntent(new Intent(app, DirectInfoService_.class).setAction(DirectAction.INIT.action)
                .putExtra("url", GRID)).startCommand(0, 1);
        service.withIntent(new Intent(app, DirectInfoService_.class)
                .setAction(DirectAction.GET_CURRENT_PROGRAM.action)).startCommand(0, 2);

        // Waits at most 100 rounds of 100 ms, about ten seconds. Each round idles the main looper
        // so that work posted there runs, and the loop stops at the first event.
        for (int i = 0; i < 100 && eventCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, eventCount());
        assertNotNull(events.get(0).getProgram());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Robolectric's shadow keeps the alarms set on AlarmManager; the saved intent of the next
        // one's PendingIntent must name DirectInfoReceiver as its component.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(DirectInfoReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    private int eventCount() {
        synchronized (events) {
            return events.size();
        }
    }
}
