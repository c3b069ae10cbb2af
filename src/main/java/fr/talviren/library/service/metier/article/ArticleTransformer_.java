/*
 * Keeps one ArticleTransformer tied to the application context, created on the first getInstance_
 * call, which sets mAppContext and runs init. Later calls return the same object, so a stylesheet,
 * parameters or entities set by one caller stay in place for every other caller.
 */
package fr.talviren.library.service.metier.article;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleTransformer_
    extends ArticleTransformer
{

    private Context context_;

    private static ArticleTransformer_ instance_;

    private ArticleTransformer_(Context context) {
        context_ = context;
    }

    public static ArticleTransformer_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ArticleTransformer_(context .getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mAppContext = context_;
        init();
    }

}
