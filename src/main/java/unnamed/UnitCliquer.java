package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the audience-measurement SDK's pull-to-refresh counters, which is not rebuilt: hits are
 * only recorded in memory.
 */
public class UnitCliquer {

    private static final UnitCliquer INSTANCE = new UnitCliquer();

    private final List<String> hits = new ArrayList<String>();

    public static UnitCliquer getInstance() {
        return INSTANCE;
    }

    private void record(String kind, Object[] values) {
        synchronized (hits) {
            hits.add(kind + Arrays.toString(values));
        }
    }

    public void trackRefresh(Object... values) {
        record("trackRefresh", values);
    }

    public void trackPull(Object... values) {
        record("trackPull", values);
    }
}
