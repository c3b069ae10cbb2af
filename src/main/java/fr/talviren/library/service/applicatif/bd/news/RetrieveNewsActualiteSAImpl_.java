/*
 * Lazily creates one shared RetrieveNewsActualiteSAImpl tied to the application context. init_
 * assigns the DTO factory and the business service from their singletons before any caller
 * receives the instance.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemActualiteDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsActualiteSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveNewsActualiteSAImpl_
        extends RetrieveNewsActualiteSAImpl {
    private Context context_;
    private static RetrieveNewsActualiteSAImpl_ instance_;

    private RetrieveNewsActualiteSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsActualiteSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the static instance outlives no single
            // activity's context.
            instance_ = new RetrieveNewsActualiteSAImpl_(context.getApplicationContext());
            // findAll needs both fields, so they are set before the instance is published.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        newsItemActualiteDtoFactory = NewsItemActualiteDtoFactoryImpl_.getInstance_(context_);
        retrieveNewsActualiteSM = RetrieveNewsActualiteSMImpl_.getInstance_(context_);
    }

}
