/*
 * Lazily creates and keeps one application-wide instance of the category-article read service. It
 * binds the instance to the application context and fills its DTO factory and business-service
 * fields from their shared instances.
 */
package fr.talviren.library.service.applicatif.bd.article;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.article.CategoryArticleDtoFactoryImpl_;
import fr.talviren.library.service.metier.article.RetrieveCategoryArticleSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveCategoryArticleSAImpl_
    extends RetrieveCategoryArticleSAImpl
{

    private Context context_;

    private RetrieveCategoryArticleSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveCategoryArticleSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is emptied while wiring and put back once init_ has run.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);

            instance_ = new RetrieveCategoryArticleSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        // Calls after the first return the stored instance and ignore the context they pass.
        return instance_;
    }

    private void init_() {
        // init_ runs once, right after construction, so both fields are set before getInstance_
        // hands the object out.
        categoryArticleDtoFactory = CategoryArticleDtoFactoryImpl_.getInstance_(context_);
        retrieveCategoryArticleSM = RetrieveCategoryArticleSMImpl_.getInstance_(context_);
    }

    private static RetrieveCategoryArticleSAImpl_ instance_;

}
