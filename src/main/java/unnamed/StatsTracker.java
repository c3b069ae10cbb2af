package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the audience-measurement SDK's job timing, which is not rebuilt: hits are only recorded in
 * memory.
 */
public class StatsTracker {

    private static final StatsTracker INSTANCE = new StatsTracker();

    private final List<String> hits = new ArrayList<String>();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    private void record(String kind, Object[] values) {
        synchronized (hits) {
            hits.add(kind + Arrays.toString(values));
        }
    }

    public void startJob(Object... values) {
        record("startJob", values);
    }

    public void stopJob(Object... values) {
        record("stopJob", values);
    }

    public void trackEvent(Object... values) {
        record("trackEvent", values);
    }
}
