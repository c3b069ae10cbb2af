/*
 * Keeps one lazily built MediaDtoFactoryImpl_ per process, bound to the application context. On
 * first build, init_ fetches the broadcast and article factory singletons into the inherited
 * fields.
 */
package fr.talviren.library.contrainte.factory.dto.media;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.article.ArticleDetailDtoFactoryImpl_;
import fr.talviren.library.contrainte.factory.dto.broadcast.BroadcastDtoFactoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaDtoFactoryImpl_
    extends MediaDtoFactoryImpl
{

    private Context context_;
    /**
     * Null until the first getInstance_ call; afterwards, every call returns this object, whatever
     * context is passed.
     */
    private static MediaDtoFactoryImpl_ instance_;

    private MediaDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static MediaDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MediaDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Both factories must be in place before getInstance(Media) meets a media with broadcast
        // or article details.
        broadcastDtoFactory = BroadcastDtoFactoryImpl_.getInstance_(context_);
        articleDetailDtoFactory = ArticleDetailDtoFactoryImpl_.getInstance_(context_);
    }

}
