package unnamed;

import android.content.Context;

/**
 * Hands the news lists their {@link NewsListHelper}, ready to use.
 */
public final class NewsListHelperProvider {

    private NewsListHelperProvider() {
    }

    public static NewsListHelper get(Context context) {
        NewsListHelper helper = new NewsListHelper();
        helper.init(context);
        return helper;
    }

    public static NewsListHelper getInstance(Context context) {
        return get(context);
    }
}
