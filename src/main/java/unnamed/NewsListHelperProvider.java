/*
 * Makes a new NewsListHelper on each call, already given the context, so callers need not call
 * init themselves.
 */
package unnamed;

import android.content.Context;

/**
 * Hands the news lists their {@link NewsListHelper}, ready to use.
 */
public final class NewsListHelperProvider {

    private NewsListHelperProvider() {
    }

    public static NewsListHelper getInstance(Context context) {
        NewsListHelper helper = new NewsListHelper();
        helper.init(context);
        return helper;
    }
}
