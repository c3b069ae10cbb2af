package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemActualiteDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsActualiteSMImpl_;

import unnamed.InjectionState;

/**
 * Lazily built singleton that injects the Actualite factory and service.
 */
public final class RetrieveNewsActualiteSAImpl_
        extends RetrieveNewsActualiteSAImpl {
    private Context context_;
    private static RetrieveNewsActualiteSAImpl_ instance_;

    private RetrieveNewsActualiteSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsActualiteSAImpl_ getInstance_(Context context) {
        // Unsynchronized lazy check; the first Context passed decides the application context
        // kept.
        if (instance_ == null) {
            // Clear the current injection state while the singleton is built, then restore it
            InjectionState previousState = InjectionState.swap(null);
            instance_ = new RetrieveNewsActualiteSAImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousState);
        }
        return instance_;
    }

    private void init_() {
        newsItemActualiteDtoFactory = NewsItemActualiteDtoFactoryImpl_.getInstance_(context_);
        retrieveNewsActualiteSM = RetrieveNewsActualiteSMImpl_.getInstance_(context_);
    }

}
