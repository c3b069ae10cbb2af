/*
 * Provides a process-wide ProgramFactoryImpl_, created on the first getInstance_ call with the
 * caller's application context.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgramFactoryImpl_ extends ProgramFactoryImpl {

    private static ProgramFactoryImpl_ instance_;

    private Context context_;

    private ProgramFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Later calls return the stored instance without touching the notifier or using their context
     * argument.
     */
    public static ProgramFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier returned here is put back after init_, so the caller's notifier is
            // unchanged once creation finishes.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ProgramFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
