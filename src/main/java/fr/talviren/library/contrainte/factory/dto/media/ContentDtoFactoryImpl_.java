/*
 * Provides a single lazily built ContentDtoFactoryImpl_ bound to the application context. On first
 * build, it fills in its media factory dependency.
 */
package fr.talviren.library.contrainte.factory.dto.media;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentDtoFactoryImpl_
    extends ContentDtoFactoryImpl
{

    private Context context_;
    private static ContentDtoFactoryImpl_ instance_;

    private ContentDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ContentDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ContentDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Fetching the media factory singleton here also builds it, and through it the broadcast
        // and article factories, if they do not exist yet.
        mediaDtoFactory = MediaDtoFactoryImpl_.getInstance_(context_);
    }

}
