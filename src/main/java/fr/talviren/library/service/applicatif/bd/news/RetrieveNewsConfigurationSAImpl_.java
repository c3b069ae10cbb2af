package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.service.applicatif.bd.article.RetrieveCategoryArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import unnamed.InjectionState;

/**
 * Lazily built singleton that injects the category, category-article and program detail services.
 */
public final class RetrieveNewsConfigurationSAImpl_
        extends RetrieveNewsConfigurationSAImpl {
    private Context context_;
    private static RetrieveNewsConfigurationSAImpl_ instance_;

    private RetrieveNewsConfigurationSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsConfigurationSAImpl_ getInstance_(Context context) {
        // Unsynchronized lazy check; the application context from the first call is reused.
        if (instance_ == null) {
            // Clear the current injection state while the singleton is built, then restore it
            InjectionState previousState = InjectionState.swap(null);
            instance_ = new RetrieveNewsConfigurationSAImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousState);
        }
        return instance_;
    }

    private void init_() {
        retrieveCategorySA = RetrieveCategorySAImpl_.getInstance_(context_);
        retrieveCategoryArticleSA = RetrieveCategoryArticleSAImpl_.getInstance_(context_);
        retrieveProgramDetailSA = RetrieveProgramDetailSAImpl_.getInstance_(context_);
    }

}
