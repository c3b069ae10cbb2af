/*
 * Supplies one shared DirectInfoWS instance per process. It is created lazily on the first request
 * and then returned to every caller, the service included.
 */
package fr.talviren.library.service.applicatif.direct;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DirectInfoWS_
    extends DirectInfoWS
{

    private Context context_;
    private static DirectInfoWS_ instance_;

    private DirectInfoWS_(Context context) {
        context_ = context;
    }

    public static DirectInfoWS_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while building and then restored to the previous one.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context, so the static instance does not keep the calling
            // service or activity alive.
            instance_ = new DirectInfoWS_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
