package fr.talviren.library.repository.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Accès à la dao pour les {@link fr.talviren.library.donnee.domainobject.programmes.CategoryProgram}
 */
public final class CategoryProgramRepositoryImpl_
        extends CategoryProgramRepositoryImpl {


    private Context context_;

    private static CategoryProgramRepositoryImpl_ instance_;

    private CategoryProgramRepositoryImpl_(Context context) {
        this.context_ = context;
    }

    public static CategoryProgramRepositoryImpl_ getInstance_(Context context) {
        // The check is not synchronized, so two threads arriving together before the first call
        // can each build an instance.
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards,
            // so the caller's notifier is unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so a singleton living for
            // the whole process does not hold on to an activity.
            instance_ = new CategoryProgramRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The parent's context must be set before initialize, which passes it to initDatabase.
        context = context_;
        initialize();
    }

}
