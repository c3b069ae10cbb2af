package fr.talviren.library.contrainte.factory.dto.configuration;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryDtoFactoryImpl_
    extends CategoryDtoFactoryImpl
{

    private Context context_;
    private static CategoryDtoFactoryImpl_ instance_;

    private CategoryDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazily creates one shared instance per process; the null check is not synchronized, so two
     * first calls on different threads could each build one.
     */
    public static CategoryDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the notifier while this instance is built and restores the previous
            // one afterwards, so nested getInstance_ calls do not see the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the given one, so the static singleton
            // does not hold on to a short-lived context.
            instance_ = new CategoryDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
