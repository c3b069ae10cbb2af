/*
 * Keeps a single CreateDeleteUpdateNewsActualiteSMImpl_ for the process. The first getInstance_
 * call builds it with the application context, and init_ fills newsItemActualiteRepository from
 * NewsItemActualiteRepositoryImpl_.getInstance_ before the object is returned. Every later call
 * returns the stored object, whatever context it passes.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemActualiteRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsActualiteSMImpl_
    extends CreateDeleteUpdateNewsActualiteSMImpl
{

    private static CreateDeleteUpdateNewsActualiteSMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateNewsActualiteSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateNewsActualiteSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the notifier for the build and restores the previous notifier afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept so that no Activity stays referenced by the
            // singleton.
            instance_ = new CreateDeleteUpdateNewsActualiteSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        newsItemActualiteRepository = NewsItemActualiteRepositoryImpl_.getInstance_(context_);
    }

}
