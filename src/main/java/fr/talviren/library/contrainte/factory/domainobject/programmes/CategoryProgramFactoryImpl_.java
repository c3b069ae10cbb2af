/*
 * Supplies one shared CategoryProgramFactoryImpl_ per process. It is created lazily on the first
 * getInstance_ call and is bound to the application context, not the caller's context.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryProgramFactoryImpl_ extends CategoryProgramFactoryImpl {

    private static CategoryProgramFactoryImpl_ instance_;

    private Context context_;

    private CategoryProgramFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Later calls ignore their context argument and return the first instance. Only the
     * application context derived from the first caller is stored.
     */
    public static CategoryProgramFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during init_ and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CategoryProgramFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
