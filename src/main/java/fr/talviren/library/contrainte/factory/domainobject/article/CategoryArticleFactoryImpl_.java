/*
 * Lazily built, process-wide single instance of CategoryArticleFactoryImpl; the first call creates
 * it and every later call returns that same object.
 */
package fr.talviren.library.contrainte.factory.domainobject.article;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryArticleFactoryImpl_
    extends CategoryArticleFactoryImpl
{

    private static CategoryArticleFactoryImpl_ instance_;
    private Context context_;

    private CategoryArticleFactoryImpl_(Context context) {
        context_ = context;
    }

    public static CategoryArticleFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set aside during construction and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context rather than the caller's, and once the instance exists
            // any context passed on later calls is ignored.
            instance_ = new CategoryArticleFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
