/*
 * Holds the process-wide CreateDeleteUpdateNewsByCategorySMImpl_. The first getInstance_ call
 * creates it with the application context, and init_ assigns newsItemByCategoryRepository from
 * NewsItemByCategoryRepositoryImpl_.getInstance_, so delete has a repository to use. Later calls
 * return the same object and ignore the context argument.
 */
package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemByCategoryRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsByCategorySMImpl_
    extends CreateDeleteUpdateNewsByCategorySMImpl
{

    private static CreateDeleteUpdateNewsByCategorySMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateNewsByCategorySMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateNewsByCategorySMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out for construction and put back once wiring ends.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context means no Activity is held by the singleton.
            instance_ = new CreateDeleteUpdateNewsByCategorySMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        newsItemByCategoryRepository = NewsItemByCategoryRepositoryImpl_.getInstance_(context_);
    }

}
