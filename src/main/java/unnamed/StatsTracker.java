/*
 * Records every tracking call as one text line in a single shared in-memory list. The line is the
 * method's kind followed by its arguments, so init("a", 3) records "init[a, 3]". All callers go
 * through the one instance returned by getInstance, and nothing leaves the process.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the audience-measurement SDK (screens, events, app information, jobs such as a
 * pull-to-refresh or the player's buffering), which is not rebuilt: hits are only recorded in
 * memory.
 */
public class StatsTracker {

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final StatsTracker INSTANCE = new StatsTracker();

    private final List<String> hits = new ArrayList<String>();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    private void record(String kind, Object[] values) {
        // Locked on the list itself because calls may come from several threads and ArrayList is
        // not synchronized.
        synchronized (hits) {
            // Arrays.toString gives "null" for a null array, so a call passing a null Object[]
            // still records a line.
            hits.add(kind + Arrays.toString(values));
        }
    }

    public void init(Object... values) {
        record("init", values);
    }

    public void startSession(Object... values) {
        record("startSession", values);
    }

    public void trackCurrentActivity(Object... values) {
        record("trackCurrentActivity", values);
    }

    public void trackScreen(Object... values) {
        record("trackScreen", values);
    }

    public void endScreen(Object... values) {
        record("endScreen", values);
    }

    public void trackEvent(Object... values) {
        record("trackEvent", values);
    }

    public void trackAppInfo(Object... values) {
        record("trackAppInfo", values);
    }

    public void startJob(Object... values) {
        record("startJob", values);
    }

    public void stopJob(Object... values) {
        record("stopJob", values);
    }
}
