/*
 * Lazily creates one shared RetreiveNewsCompleteSAImpl bound to the application context. It fills
 * both lookup services from their own singletons in init_ before the instance is first returned.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetreiveNewsCompleteSAImpl_
        extends RetreiveNewsCompleteSAImpl {
    private Context context_;
    private static RetreiveNewsCompleteSAImpl_ instance_;

    private RetreiveNewsCompleteSAImpl_(Context context) {
        context_ = context;
    }

    public static RetreiveNewsCompleteSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's context, so the static
            // instance does not hold on to an activity.
            instance_ = new RetreiveNewsCompleteSAImpl_(context.getApplicationContext());
            // Wiring happens before getInstance_ returns, so callers receive an instance whose
            // lookup services are already set.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        retrieveArticleDetailSA = RetrieveArticleSAImpl_.getInstance_(context_);
        retrieveBroadcastSA = RetrieveBroadcastSAImpl_.getInstance_(context_);
    }

}
