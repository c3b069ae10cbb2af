package fr.talviren.library.service.metier.media;

import android.content.Context;

import fr.talviren.library.repository.media.MediaRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton bound to the application context. The first caller's context is the one kept, and
 * later arguments are ignored.
 */
public final class CreateDeleteUpdateMediaSMImpl_
    extends CreateDeleteUpdateMediaSMImpl
{

    private static CreateDeleteUpdateMediaSMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateMediaSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateMediaSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set to null for the build and put back after init_, so nested
            // singleton creation does not see the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CreateDeleteUpdateMediaSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mediaRepository = MediaRepositoryImpl_.getInstance_(context_);
    }

}
