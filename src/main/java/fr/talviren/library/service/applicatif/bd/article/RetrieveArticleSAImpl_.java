/*
 * Supplies the single shared instance of the article read service, created with the application
 * context on the first getInstance_ call. init_ wires its business service, DTO factory and
 * category-article service from their own shared instances.
 */
package fr.talviren.library.service.applicatif.bd.article;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.article.ArticleDetailDtoFactoryImpl_;
import fr.talviren.library.service.metier.article.RetrieveArticleSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveArticleSAImpl_
    extends RetrieveArticleSAImpl
{

    private Context context_;

    private RetrieveArticleSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveArticleSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out during wiring and the previous one is put back after
            // init_, the same way the other services' getInstance_ methods do it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RetrieveArticleSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        retrieveArticleSM = RetrieveArticleSMImpl_.getInstance_(context_);
        articleDetailDtoFactory = ArticleDetailDtoFactoryImpl_.getInstance_(context_);
        retrieveCategoryArticleSA = RetrieveCategoryArticleSAImpl_.getInstance_(context_);
    }

    private static RetrieveArticleSAImpl_ instance_;

}
