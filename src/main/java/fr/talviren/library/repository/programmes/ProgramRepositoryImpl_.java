/*
 * Holds a single ProgramRepositoryImpl in a static field, created on first call with the
 * application context. init_ wires the context into the parent class and then runs initialize().
 */
package fr.talviren.library.repository.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgramRepositoryImpl_
        extends ProgramRepositoryImpl {


    private Context context_;

    private static ProgramRepositoryImpl_ instance_;

    private ProgramRepositoryImpl_(Context context) {
        this.context_ = context;
    }

    public static ProgramRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the notifier for construction, then restores the caller's.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ProgramRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        // Later calls get this stored instance whatever context they pass.
        return instance_;
    }

    /**
     * This must run before initialize(), which reads the context field filled here.
     */
    private void init_() {
        context = context_;
        initialize();
    }

}
