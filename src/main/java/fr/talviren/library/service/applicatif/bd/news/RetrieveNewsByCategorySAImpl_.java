/*
 * Lazily creates one shared RetrieveNewsByCategorySAImpl tied to the application context. init_
 * assigns the DTO factory and the business service from their singletons, so findAll and
 * findAllByCriteria can use them once getInstance_ returns.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemByCategoryDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsByCategorySMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsByCategorySAImpl_
        extends RetrieveNewsByCategorySAImpl {

    private Context context_;
    private static RetrieveNewsByCategorySAImpl_ instance_;

    private RetrieveNewsByCategorySAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsByCategorySAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context stops the static instance from holding a
            // shorter-lived context.
            instance_ = new RetrieveNewsByCategorySAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        newsItemByCategoryDtoFactory = NewsItemByCategoryDtoFactoryImpl_.getInstance_(context_);
        // Both assignments finish before getInstance_ restores the notifier and returns the
        // instance.
        retrieveNewsByCategorySM = RetrieveNewsByCategorySMImpl_.getInstance_(context_);
    }

}
