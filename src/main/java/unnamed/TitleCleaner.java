/*
 * needsDecoding looks for a named, decimal or hex entity such as "A &amp; B". decode passes the
 * title through Android's HTML parser, which also drops any tags.
 */
package unnamed;

import android.text.Html;

/**
 * Titles of the video feed may hold HTML entities (&amp;, &#39; ...): those are shown decoded.
 */
public final class TitleCleaner {

    private TitleCleaner() {
    }

    public static boolean needsDecoding(String title) {
        // (?s) lets . cross newlines; a bare & without a closing ; does not match.
        return title != null && title.matches("(?s).*&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]+);.*");
    }

    public static String decode(String title) {
        return Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
