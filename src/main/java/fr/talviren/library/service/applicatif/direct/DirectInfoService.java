/*
 * Keeps listeners informed of the radio program on air. An INIT intent hands the schedule URL to
 * the web service. A GET_CURRENT_PROGRAM intent loads the day's schedule, keeps it cached until it
 * is no longer for today, posts the current program on the radio bus and arms an alarm for the
 * next program's start. Each alarm fires DirectInfoReceiver, which sends a new GET_CURRENT_PROGRAM
 * intent, so the cycle repeats. A failed download reschedules the request one minute later.
 */
package fr.talviren.library.service.applicatif.direct;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import fr.talviren.library.donnee.constante.direct.DirectAction;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.direct.DirectInfo;
import fr.talviren.library.donnee.dto.direct.ProgramInfo;
import fr.talviren.library.service.applicatif.utils.DateHelper;

import java.util.Date;

public class DirectInfoService extends Service {

    private static final String URL = "http://www.station.example/api/grid/1";

    protected BusContext mBusContext;

    protected DirectInfoWS mDirectInfoWS;

    /**
     * Volatile so that a schedule stored by one background fetch is seen by the next fetch, which
     * may run on another thread.
     */
    private volatile DirectInfo mDirectInfo;

    /** The schedule url. */
    private String mUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, which is ignored
        // here.
        if (intent != null) {
            String action = intent.getAction();
            DirectAction dAction = DirectAction.parse(action);
            // Read from every intent, but only the INIT intent carries it and only INIT uses it.
            mUrl = intent.getStringExtra("url");

            switch (dAction) {
                case GET_CURRENT_PROGRAM:
                    // Fetch current program
                    fecthInfo();
                    break;
                case INIT:
                    mDirectInfoWS.setUrl(mUrl);
                    break;
                default:
                    break;
            }
        }

        return START_STICKY;
    }

    protected void fecthInfo() {
        if (mDirectInfo == null || !mDirectInfo.isForToday()) {

            try {
                // Throws for a failed download or malformed JSON. Returns null when no URL was
                // set; then nothing is posted and no alarm is armed.
                mDirectInfo = mDirectInfoWS.getDirectInfo(new Date());
            } catch (Exception e) {
                // Error while downloading data. Let's retry in 1 minute
                retryAfterOneMinute();
                return;
            }
            sendCurrentProgramInfo(mDirectInfo);

        } else {
            // We already have a file fetched today. Use it
            sendCurrentProgramInfo(mDirectInfo);
        }
    }

    private void retryAfterOneMinute() {
        PendingIntent pi = getPendingIntent();

        Date dateInOneMinute = DateHelper.addMinutesToDate(new Date(), 1);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, dateInOneMinute.getTime(), pi);
    }

    private void sendCurrentProgramInfo(DirectInfo directInfo) {
        if (directInfo != null) {
            // Get current Programme
            ProgramInfo cProgram = directInfo.findCurrentProgram();
            ProgramInfo nextProgram = directInfo.getNextProgram(cProgram);

            sendProgramInfo(cProgram);
            setAlarm(nextProgram);

        }
    }

    private void sendProgramInfo(ProgramInfo program) {
        DirectInfoEvent event = new DirectInfoEvent();
        // An event is posted even when no program is current, so subscribers receive it with a
        // null program.
        if (program != null) {
            event.setProgram(program);
        }

        mBusContext.getRadioBus().post(event);
    }

    private void setAlarm(ProgramInfo nextProgram) {
        PendingIntent pi = getPendingIntent();

        // When no next program is known, the alarm falls back to DateHelper.getTomorrow, and that
        // request re-checks whether the cached schedule is for today.
        long dateForAlarm = nextProgram != null ? nextProgram.getStartDate().getTime()
                : DateHelper.getTomorrow().getTime();

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, dateForAlarm, pi);

    }

    private PendingIntent getPendingIntent() {
        // The same request code and target are used each time, so with FLAG_UPDATE_CURRENT every
        // alarm set here replaces the pending one instead of adding another.
        return PendingIntent.getBroadcast(DirectInfoService.this, 1, new Intent(
                DirectInfoService.this, DirectInfoReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
