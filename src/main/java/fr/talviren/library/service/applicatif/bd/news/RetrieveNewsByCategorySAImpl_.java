package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemByCategoryDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsByCategorySMImpl_;

import unnamed.InjectionState;

/**
 * Lazily built singleton that injects the by-category factory and service.
 */
public final class RetrieveNewsByCategorySAImpl_
        extends RetrieveNewsByCategorySAImpl {

    private Context context_;
    private static RetrieveNewsByCategorySAImpl_ instance_;

    private RetrieveNewsByCategorySAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsByCategorySAImpl_ getInstance_(Context context) {
        // Unsynchronized; only the first call's application context is kept.
        if (instance_ == null) {
            // Clear the current injection state while the singleton is built, then restore it
            InjectionState previousState = InjectionState.swap(null);
            instance_ = new RetrieveNewsByCategorySAImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousState);
        }
        return instance_;
    }

    private void init_() {
        newsItemByCategoryDtoFactory = NewsItemByCategoryDtoFactoryImpl_.getInstance_(context_);
        retrieveNewsByCategorySM = RetrieveNewsByCategorySMImpl_.getInstance_(context_);
    }

}
