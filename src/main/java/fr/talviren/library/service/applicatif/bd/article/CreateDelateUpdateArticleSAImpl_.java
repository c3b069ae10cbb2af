/*
 * Holds one lazily created, application-wide instance of the article write service and wires its
 * factory and business-service fields from their own shared instances. getInstance_ builds the
 * object on the first call only; later calls ignore their context and return the same object.
 */
package fr.talviren.library.service.applicatif.bd.article;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.article.ArticleDetailFactoryImpl_;
import fr.talviren.library.service.metier.article.CreateDeleteUpdateArticleSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDelateUpdateArticleSAImpl_
    extends CreateDelateUpdateArticleSAImpl
{

    private Context context_;

    private CreateDelateUpdateArticleSAImpl_(Context context) {
        context_ = context;
    }

    public static CreateDelateUpdateArticleSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the notifier while wiring and restores the saved one afterwards, so
            // nested getInstance_ calls start clean.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the long-lived instance
            // does not hold an activity. instance_ is assigned before init_ runs, so a dependency
            // that asks for this service again gets it instead of building a second one.
            instance_ = new CreateDelateUpdateArticleSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        articleDetailFactory = ArticleDetailFactoryImpl_.getInstance_(context_);
        careateDeleteUpdateArticleSM = CreateDeleteUpdateArticleSMImpl_.getInstance_(context_);
    }

    private static CreateDelateUpdateArticleSAImpl_ instance_;

}
