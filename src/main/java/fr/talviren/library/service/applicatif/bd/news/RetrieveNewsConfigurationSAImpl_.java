/*
 * Lazily creates one shared RetrieveNewsConfigurationSAImpl bound to the application context.
 * init_ takes the category, category-article and program-detail services from their singletons
 * before the instance is handed out, so the title and detail lookups can call them immediately.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.service.applicatif.bd.article.RetrieveCategoryArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsConfigurationSAImpl_
        extends RetrieveNewsConfigurationSAImpl {
    private Context context_;
    private static RetrieveNewsConfigurationSAImpl_ instance_;

    private RetrieveNewsConfigurationSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsConfigurationSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored so the static instance keeps no activity alive.
            instance_ = new RetrieveNewsConfigurationSAImpl_(context.getApplicationContext());
            // All three services are set here, and each lookup method depends on at least one of
            // them.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        retrieveCategorySA = RetrieveCategorySAImpl_.getInstance_(context_);
        retrieveCategoryArticleSA = RetrieveCategoryArticleSAImpl_.getInstance_(context_);
        retrieveProgramDetailSA = RetrieveProgramDetailSAImpl_.getInstance_(context_);
    }

}
