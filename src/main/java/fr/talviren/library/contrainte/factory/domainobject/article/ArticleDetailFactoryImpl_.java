package fr.talviren.library.contrainte.factory.domainobject.article;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Application-wide singleton wrapper around ArticleDetailFactoryImpl, created lazily on first
 * request.
 */
public final class ArticleDetailFactoryImpl_
    extends ArticleDetailFactoryImpl
{

    private static ArticleDetailFactoryImpl_ instance_;
    private Context context_;

    private ArticleDetailFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ArticleDetailFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built, then the previous one is
            // put back, so outer injection is not disturbed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so a short-lived activity
            // is not held by the static field.
            instance_ = new ArticleDetailFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
