package fr.talviren.library.repository.media;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton access to the Content repository. The first getInstance_ call stores the application
 * context, copies it into the inherited field through init_, and calls initialize. Every later
 * call returns that same configured instance.
 */
public final class ContentRepositoryImpl_
    extends ContentRepositoryImpl
{

    private Context context_;

    private ContentRepositoryImpl_(Context context) {
        context_ = context;
    }

    public static ContentRepositoryImpl_ getInstance_(Context context) {
        // Built only when no instance exists yet; later Context arguments have no effect.
        if (instance_ == null) {
            // état d'injection suspendu pendant la création, puis restauré
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // getApplicationContext is taken from the argument, so the first call needs a non-null
            // Context.
            instance_ = new ContentRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static ContentRepositoryImpl_ instance_;

    private void init_() {
        // Done before initialize, which hands the inherited context to initDatabase.
        context = context_;
        initialize();
    }

}
