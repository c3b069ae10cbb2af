/*
 * Supplies one shared RetrieveCategoryArticleSMImpl, created on the first getInstance_ call with
 * the application context and wired to the CategoryArtcileRepositoryImpl_ singleton. Later calls
 * return the same object whatever context they pass. The view-change notifier is cleared during
 * construction and restored afterwards.
 */
package fr.talviren.library.service.metier.article;

import android.content.Context;

import fr.talviren.library.repository.article.CategoryArtcileRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveCategoryArticleSMImpl_
    extends RetrieveCategoryArticleSMImpl
{

    private Context context_;

    private static RetrieveCategoryArticleSMImpl_ instance_;

    private RetrieveCategoryArticleSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveCategoryArticleSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RetrieveCategoryArticleSMImpl_(context .getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        categoryArtcileRepository = CategoryArtcileRepositoryImpl_.getInstance_(context_);
    }

}
