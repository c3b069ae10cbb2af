/*
 * One process-wide flag: start() sets it and isStarted() reads it. Volatile makes the write
 * visible to every thread, and start() ignores its arguments.
 */
package unnamed;

import android.content.Context;

/**
 * Stand-in for the crash-reporting SDK, which is not rebuilt: start() only records that the
 * kits were started; no report leaves the device.
 */
public final class CrashReporting {

    private static volatile boolean started;

    private CrashReporting() {
    }

    public static void start(Context context, CrashReportingKit... kits) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
