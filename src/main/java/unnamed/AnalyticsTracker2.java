package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the audience-measurement SDK (screens, events, jobs), which is not rebuilt: hits are only
 * recorded in memory.
 */
public class AnalyticsTracker2 {

    private static final AnalyticsTracker2 INSTANCE = new AnalyticsTracker2();

    private final List<String> hits = new ArrayList<String>();

    public static AnalyticsTracker2 getInstance() {
        return INSTANCE;
    }

    private void record(String kind, Object[] values) {
        synchronized (hits) {
            hits.add(kind + Arrays.toString(values));
        }
    }

    public void init(Object... values) {
        record("init", values);
    }

    public void endScreen(Object... values) {
        record("endScreen", values);
    }

    public void endSession(Object... values) {
        record("endSession", values);
    }

    public void startSession(Object... values) {
        record("startSession", values);
    }

    public void stop(Object... values) {
        record("stop", values);
    }

    public void stopScreen(Object... values) {
        record("stopScreen", values);
    }

    public void trackAction(Object... values) {
        record("trackAction", values);
    }

    public void trackActivity(Object... values) {
        record("trackActivity", values);
    }

    public void trackActivityStart(Object... values) {
        record("trackActivityStart", values);
    }

    public void trackActivityStop(Object... values) {
        record("trackActivityStop", values);
    }

    public void trackActivityWithExtras(Object... values) {
        record("trackActivityWithExtras", values);
    }

    public void trackAppInfo(Object... values) {
        record("trackAppInfo", values);
    }

    public void trackCount(Object... values) {
        record("trackCount", values);
    }

    public void trackCurrentActivity(Object... values) {
        record("trackCurrentActivity", values);
    }

    public void trackEvent(Object... values) {
        record("trackEvent", values);
    }

    public void trackFlag(Object... values) {
        record("trackFlag", values);
    }

    public void trackPullRelease(Object... values) {
        record("trackPullRelease", values);
    }

    public void trackPullStart(Object... values) {
        record("trackPullStart", values);
    }

    public void trackPullStarted(Object... values) {
        record("trackPullStarted", values);
    }

    public void trackPullToRefresh(Object... values) {
        record("trackPullToRefresh", values);
    }

    public void trackQualityChange(Object... values) {
        record("trackQualityChange", values);
    }

    public void trackRefresh(Object... values) {
        record("trackRefresh", values);
    }

    public void trackRefreshStart(Object... values) {
        record("trackRefreshStart", values);
    }

    public void trackScreen(Object... values) {
        record("trackScreen", values);
    }

    public void trackTabRefresh(Object... values) {
        record("trackTabRefresh", values);
    }

    public void trackToggle(Object... values) {
        record("trackToggle", values);
    }

    public void trackRefreshAction(Object... values) {
        record("trackRefreshAction", values);
    }

    public void trackReleaseAction(Object... values) {
        record("trackReleaseAction", values);
    }

    public void trackVideoPlay(Object... values) {
        record("trackVideoPlay", values);
    }
}
