/*
 * Keeps one lazily created ProgramDetailRepositoryImpl in a static field, built on the application
 * context. init_ copies that context into the inherited field and then calls initialize(), so the
 * DAO is ready before getInstance_ returns.
 */
package fr.talviren.library.repository.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgramDetailRepositoryImpl_
        extends ProgramDetailRepositoryImpl {


    private Context context_;

    private static ProgramDetailRepositoryImpl_ instance_;

    private ProgramDetailRepositoryImpl_(Context context) {
        this.context_ = context;
    }

    public static ProgramDetailRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set aside during construction and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ProgramDetailRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        // Each later call returns this same instance and ignores its context argument.
        return instance_;
    }

    private void init_() {
        context = context_;
        initialize();
    }

}
