/*
 * Lazily creates one ProgramDtoFactoryImpl_ in a static field, bound to the application context,
 * and hands it to every caller of getInstance_.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgramDtoFactoryImpl_
    extends ProgramDtoFactoryImpl
{

    private Context context_;

    /**
     * Private, so instances come only from getInstance_.
     */
    private ProgramDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ProgramDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, not the passed context, so the singleton does not
            // pin a short-lived one.
            instance_ = new ProgramDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static ProgramDtoFactoryImpl_ instance_;

    /**
     * Nothing to set up for this class.
     */
    private void init_() {
    }

}
