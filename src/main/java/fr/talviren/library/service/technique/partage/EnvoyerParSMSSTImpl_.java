/*
 * Provides one process-wide instance of the SMS service. The first getInstance_ call builds it
 * from the application context, so it does not keep an Activity alive. init_ has nothing to wire.
 */
package fr.talviren.library.service.technique.partage;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnvoyerParSMSSTImpl_ extends EnvoyerParSMSSTImpl {
    private Context context_;

    private static EnvoyerParSMSSTImpl_ instance_;

    private EnvoyerParSMSSTImpl_(Context context) {
        context_ = context;
    }

    public static EnvoyerParSMSSTImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new EnvoyerParSMSSTImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
