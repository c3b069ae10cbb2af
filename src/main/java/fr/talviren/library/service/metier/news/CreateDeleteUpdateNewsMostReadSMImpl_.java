/*
 * Keeps one CreateDeleteUpdateNewsMostReadSMImpl_ per process. The first getInstance_ call creates
 * it with the application context, and init_ sets newsItemMostReadRepository from
 * NewsItemMostReadRepositoryImpl_.getInstance_. Later calls return the stored object, whatever
 * context they pass.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostReadRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsMostReadSMImpl_
    extends CreateDeleteUpdateNewsMostReadSMImpl
{

    private static CreateDeleteUpdateNewsMostReadSMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateNewsMostReadSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateNewsMostReadSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's notifier is saved, cleared for the build, and restored after
            // init_.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the singleton keeps no Activity
            // reachable.
            instance_ = new CreateDeleteUpdateNewsMostReadSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        newsItemMostReadRepository = NewsItemMostReadRepositoryImpl_.getInstance_(context_);
    }

}
