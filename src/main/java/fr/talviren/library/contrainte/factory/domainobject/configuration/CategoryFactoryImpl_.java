/*
 * Holds one shared CategoryFactoryImpl, created on the first getInstance_ call with the
 * application context; init_ does nothing, and later calls return the same instance whatever
 * context they pass.
 */
package fr.talviren.library.contrainte.factory.domainobject.configuration;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryFactoryImpl_
    extends CategoryFactoryImpl
{
    /**
     * Stores the application context rather than the caller's, so the static singleton holds no
     * reference to a short-lived context.
     */
    private Context context_;
    private static CategoryFactoryImpl_ instance_;

    private CategoryFactoryImpl_(Context context) {
        context_ = context;
    }

    public static CategoryFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out during construction and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CategoryFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
