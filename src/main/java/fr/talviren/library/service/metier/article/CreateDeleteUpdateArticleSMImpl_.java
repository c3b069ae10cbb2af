/*
 * Supplies one shared CreateDeleteUpdateArticleSMImpl, built on the first getInstance_ call from
 * the application context and wired to the ArticleRepositoryImpl_ singleton. Later calls return
 * that object whatever context they pass. The view-change notifier is cleared during construction
 * and restored afterwards.
 */
package fr.talviren.library.service.metier.article;

import android.content.Context;

import fr.talviren.library.repository.article.ArticleRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateArticleSMImpl_
    extends CreateDeleteUpdateArticleSMImpl
{

    private Context context_;

    private static CreateDeleteUpdateArticleSMImpl_ instance_;

    private CreateDeleteUpdateArticleSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateArticleSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CreateDeleteUpdateArticleSMImpl_(context .getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        articleRepository = ArticleRepositoryImpl_.getInstance_(context_);
    }

}
