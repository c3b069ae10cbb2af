/*
 * Builds tag strings statically and keeps every call to the tracking methods as a line of text in
 * one list. The list is guarded by a lock, so several threads may record at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the page and media tagging SDK, which is not rebuilt: tags are built as the SDK
 * names them (levels joined by "::", blanks as "_") and hits are only recorded in memory.
 */
public class AnalyticsTracker {

    private final List<String> hits = new ArrayList<String>();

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
            // Trimming runs after the empty check, so a blank level adds an empty part. Levels
            // Info, blank and Le direct give Info::::Le_direct, while Info, null and Le direct
            // give Info::Le_direct.
            tag.append(level.trim().replace(' ', '_'));
        }
        return tag.toString();
    }

    private void record(String kind, Object[] values) {
        synchronized (hits) {
            // Each hit reads like trackPage[home, 3]: the method name followed by its arguments.
            hits.add(kind + Arrays.toString(values));
        }
    }

    public void init(Object... values) {
        record("init", values);
    }

    public void attach(Object... values) {
        record("attach", values);
    }

    public void trackMessage(Object... values) {
        record("trackMessage", values);
    }

    public void trackPage(Object... values) {
        record("trackPage", values);
    }

    public void trackMedia(Object... values) {
        record("trackMedia", values);
    }
}
