/*
 * Lazily creates one shared RetrieveNewsMostReadSAImpl tied to the application context. init_
 * assigns the DTO factory and the business service from their singletons before the instance is
 * first returned, so findAll works on any instance from getInstance_.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemMostReadDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsMostReadSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsMostReadSAImpl_
        extends RetrieveNewsMostReadSAImpl {
    private Context context_;
    private static RetrieveNewsMostReadSAImpl_ instance_;

    private RetrieveNewsMostReadSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsMostReadSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context keeps the static instance from holding a
            // shorter-lived context.
            instance_ = new RetrieveNewsMostReadSAImpl_(context.getApplicationContext());
            // Both dependencies are set before anyone can reach the instance.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        newsItemMostReadDtoFactory = NewsItemMostReadDtoFactoryImpl_.getInstance_(context_);
        retrieveNewsMostReadSM = RetrieveNewsMostReadSMImpl_.getInstance_(context_);
    }

}
