/*
 * Supplies one shared RetrieveArticleSMImpl, created on the first getInstance_ call with the
 * application context and given the ArticleRepositoryImpl_ singleton. Later calls return that
 * object whatever context they pass. The view-change notifier is cleared during construction and
 * restored afterwards.
 */
package fr.talviren.library.service.metier.article;

import android.content.Context;

import fr.talviren.library.repository.article.ArticleRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveArticleSMImpl_
    extends RetrieveArticleSMImpl
{

    private Context context_;

    private static RetrieveArticleSMImpl_ instance_;

    private RetrieveArticleSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveArticleSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RetrieveArticleSMImpl_(context .getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        articleRepository = ArticleRepositoryImpl_.getInstance_(context_);
    }

}
