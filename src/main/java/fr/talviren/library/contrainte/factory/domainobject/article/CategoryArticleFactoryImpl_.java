package fr.talviren.library.contrainte.factory.domainobject.article;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Application-wide singleton wrapper around CategoryArticleFactoryImpl, created lazily on first
 * request.
 */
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
            // The current injection state is set aside during construction and restored
            // afterwards.
            InjectionState lastOne = InjectionState.replace(null);
            // Holds the application context so no activity leaks through the static instance.
            instance_ = new CategoryArticleFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(lastOne);
        }
        return instance_;
    }

    private void init_() {
    }

}
