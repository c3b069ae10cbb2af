package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemMostCommentedDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsMostCommentedSMImpl_;

import unnamed.InjectionState;

/**
 * Lazily built singleton that injects the most commented factory and service.
 */
public final class RetrieveNewsMostCommentedSAImpl_
        extends RetrieveNewsMostCommentedSAImpl {
    private Context context_;
    private static RetrieveNewsMostCommentedSAImpl_ instance_;

    private RetrieveNewsMostCommentedSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsMostCommentedSAImpl_ getInstance_(Context context) {
        // Not synchronized, so two threads could both create an instance; the first context given
        // is the one kept.
        if (instance_ == null) {
            // Clear the current injection state while the singleton is built, then restore it
            InjectionState previousState = InjectionState.swap(null);
            instance_ = new RetrieveNewsMostCommentedSAImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousState);
        }
        return instance_;
    }

    private void init_() {
        newsItemMostCommentedDtoFactory = NewsItemMostCommentedDtoFactoryImpl_.getInstance_(context_);
        retrieveNewsMostCommentedSM = RetrieveNewsMostCommentedSMImpl_.getInstance_(context_);
    }

}
