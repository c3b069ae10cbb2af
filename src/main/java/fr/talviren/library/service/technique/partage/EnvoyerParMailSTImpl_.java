/*
 * Provides one process-wide instance of the mail service. The first getInstance_ call builds it
 * from the application context, so it does not keep an Activity alive, and later calls return that
 * same object. init_ has no dependencies to wire.
 */
package fr.talviren.library.service.technique.partage;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnvoyerParMailSTImpl_ extends EnvoyerParMailSTImpl {
    private Context context_;

    private static EnvoyerParMailSTImpl_ instance_;

    private EnvoyerParMailSTImpl_(Context context) {
        context_ = context;
    }

    public static EnvoyerParMailSTImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EnvoyerParMailSTImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
