/*
 * Hands out one lazily created ArticleRepositoryImpl per process through getInstance_, built from
 * the application context of whatever Context is passed. The constructor only stores that context;
 * init_ then copies it into the inherited field and runs initialize. Later calls return the same
 * instance and ignore their argument.
 */
package fr.talviren.library.repository.article;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleRepositoryImpl_ extends ArticleRepositoryImpl {
    private Context context_;
    private static ArticleRepositoryImpl_ instance_;

    public static ArticleRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ArticleRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private ArticleRepositoryImpl_(Context context) {
        context_ = context;

    }

    private void init_() {
        // Has to precede initialize, which reads the inherited context field.
        this.context = context_;
        initialize();
    }

}
