package fr.talviren.library.contrainte.factory.dto.media;

import android.content.Context;

import unnamed.InjectionState;

public final class ContentDtoFactoryImpl_
    extends ContentDtoFactoryImpl
{

    private Context context_;
    private static ContentDtoFactoryImpl_ instance_;

    private ContentDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazily creates the shared singleton on first call, holding the application context; not
     * synchronized.
     */
    public static ContentDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            InjectionState lastState = InjectionState.swap(null);
            instance_ = new ContentDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(lastState);
        }
        return instance_;
    }

    private void init_() {
        // Obtains the shared media factory singleton, building it first if needed.
        mediaDtoFactory = MediaDtoFactoryImpl_.getInstance_(context_);
    }

}
