/*
 * Lazily creates one CategoryProgramDtoFactoryImpl_ kept in a static field and bound to the
 * application context, so every caller of getInstance_ shares one converter.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryProgramDtoFactoryImpl_
    extends CategoryProgramDtoFactoryImpl
{

    private Context context_;

    /**
     * The constructor is private, so getInstance_ is the only way to obtain an instance.
     */
    private CategoryProgramDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static CategoryProgramDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance initialises and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context rather than the caller's context keeps the shared
            // instance from holding a short-lived context such as an activity.
            instance_ = new CategoryProgramDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CategoryProgramDtoFactoryImpl_ instance_;

    /**
     * Empty here, so the instance needs no wiring after construction.
     */
    private void init_() {
    }

}
