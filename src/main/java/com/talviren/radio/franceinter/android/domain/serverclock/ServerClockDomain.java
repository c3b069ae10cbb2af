/*
 * Converts the stored server clock record into a millisecond offset, then passes that offset to
 * ServerClockUtils to produce corrected time as a long, a Date or a Calendar. Nothing is cached
 * here, so each getter reads the datastore again through getServerDeltaMillis.
 */
package com.talviren.radio.franceinter.android.domain.serverclock;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.data.serverclock.entity.ServerClock;
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Provides the current time corrected by the delta between the server clock and the device clock.
 */
public class ServerClockDomain {

    private final ServerClockDatastore serverClockDatastore;

    public ServerClockDomain(ServerClockDatastore serverClockHelper) {
        this.serverClockDatastore = serverClockHelper;
    }

    /**
     * Offset is server time minus the device time recorded at the last update. For example, a
     * server value of 1,000,500 with a last update of 1,000,000 gives 500.
     */
    public long getServerDeltaMillis() {
        ServerClock serverClock = serverClockDatastore.getServerClock();
        long serverClockMillis = serverClock.getServerClockMillis();
        long lastTimeUpdateMillis = serverClock.getLastTimeUpdateMillis();

        // -1 marks a value that was never recorded; if either value is -1 the offset is 0 rather
        // than a meaningless difference.
        if (serverClockMillis != -1 && lastTimeUpdateMillis != -1) {
            return serverClockMillis - lastTimeUpdateMillis;
        }
        return 0;
    }

    /**
     * Each of these getters reads the delta again, so a clock sync between two calls gives the
     * calls different offsets.
     */
    public long getServerSyncTimeMillis() {
        return ServerClockUtils.getServerSyncTimeMillis(getServerDeltaMillis());
    }

    public Date getServerSyncDate() {
        return ServerClockUtils.getServerSyncDate(getServerDeltaMillis());
    }

    public Calendar getServerSyncCalendar() {
        return ServerClockUtils.getServerSyncCalendar(getServerDeltaMillis());
    }
}
