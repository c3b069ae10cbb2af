package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the page and media tagging SDK, which is not rebuilt: tags are built as the SDK
 * names them (levels joined by "::", blanks as "_") and hits are only recorded in memory.
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final List<String> hits = new ArrayList<String>();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** Joins the non-empty levels with "::", spaces replaced by "_". */
    public static String buildTag(String level1, String level2, String level3, String level4) {
        StringBuilder tag = new StringBuilder();
        for (String level : new String[] { level1, level2, level3, level4 }) {
            if (level == null || level.length() == 0) {
                continue;
            }
            if (tag.length() > 0) {
                tag.append("::");
            }
            tag.append(level.trim().replace(' ', '_'));
        }
        return tag.toString();
    }

    private void record(String kind, Object[] values) {
        synchronized (hits) {
            hits.add(kind + Arrays.toString(values));
        }
    }

    public void init(Object... values) {
        record("init", values);
    }

    public void attach(Object... values) {
        record("attach", values);
    }

    public void track(Object... values) {
        record("track", values);
    }

    public void trackEvent(Object... values) {
        record("trackEvent", values);
    }

    public void trackMessage(Object... values) {
        record("trackMessage", values);
    }

    public void trackPage(Object... values) {
        record("trackPage", values);
    }

    public void trackScreen(Object... values) {
        record("trackScreen", values);
    }

    public void trackTag(Object... values) {
        record("trackTag", values);
    }

    public void trackMedia(Object... values) {
        record("trackMedia", values);
    }

    public void trackAudio(Object... values) {
        record("trackAudio", values);
    }

    public void trackAppInfo(Object... values) {
        record("trackAppInfo", values);
    }

    public void sendTag(Object... values) {
        record("sendTag", values);
    }

    public void setTag(Object... values) {
        record("setTag", values);
    }

    public void sendMediaEvent(Object... values) {
        record("sendMediaEvent", values);
    }

    public void sendMediaTag(Object... values) {
        record("sendMediaTag", values);
    }

    public void sendScreenTag(Object... values) {
        record("sendScreenTag", values);
    }

    public void stopTracking(Object... values) {
        record("stopTracking", values);
    }
}
