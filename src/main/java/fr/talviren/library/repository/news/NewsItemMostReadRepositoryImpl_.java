package fr.talviren.library.repository.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Shared most-read news repository, created once on demand. init_ copies the stored application
 * context into the parent's context field and then runs initialize. The instance is therefore
 * configured before getInstance_ first returns it, and it is reused afterwards.
 */
public final class NewsItemMostReadRepositoryImpl_
    extends NewsItemMostReadRepositoryImpl
{

    private Context context_;

    private NewsItemMostReadRepositoryImpl_(Context context) {
        context_ = context;
    }

    public static NewsItemMostReadRepositoryImpl_ getInstance_(Context context) {
        // Creation occurs only while the static field is null; later calls with any Context get
        // the same object.
        if (instance_ == null) {
            // état d'injection suspendu pendant la création, puis restauré
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The caller's application context, not the caller's own Context, is what the instance
            // keeps.
            instance_ = new NewsItemMostReadRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static NewsItemMostReadRepositoryImpl_ instance_;

    private void init_() {
        // Must happen before initialize, which passes the inherited context to initDatabase.
        context = context_;
        initialize();
    }

}
