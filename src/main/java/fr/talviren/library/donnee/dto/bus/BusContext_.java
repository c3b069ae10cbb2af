/*
 * Supplies one process-wide BusContext: it is created lazily on the first request, returned on
 * every later call, and holds the application context instead of the caller's.
 */
package fr.talviren.library.donnee.dto.bus;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusContext_ extends BusContext {
    private static BusContext_ instance_;
    private Context context_;

    private BusContext_(Context context) {
        context_ = context;
    }

    public static BusContext_ getInstance_(Context context) {
        if (instance_ == null) {
            // Construction runs with no view-change notifier set, and the caller's notifier is put
            // back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context, which outlives activities, instead of the context
            // passed in.
            instance_ = new BusContext_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
