/*
 * Lazily creates one shared RetrieveNewsMostCommentedSAImpl tied to the application context. init_
 * assigns the DTO factory and the business service from their singletons, so findAll can use both
 * as soon as getInstance_ returns.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemMostCommentedDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsMostCommentedSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsMostCommentedSAImpl_
        extends RetrieveNewsMostCommentedSAImpl {
    private Context context_;
    private static RetrieveNewsMostCommentedSAImpl_ instance_;

    private RetrieveNewsMostCommentedSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsMostCommentedSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The static instance keeps the application context, not the caller's, so no activity
            // stays referenced.
            instance_ = new RetrieveNewsMostCommentedSAImpl_(context.getApplicationContext());
            // Wiring completes before the notifier is restored and the instance returned.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        newsItemMostCommentedDtoFactory = NewsItemMostCommentedDtoFactoryImpl_.getInstance_(context_);
        retrieveNewsMostCommentedSM = RetrieveNewsMostCommentedSMImpl_.getInstance_(context_);
    }

}
