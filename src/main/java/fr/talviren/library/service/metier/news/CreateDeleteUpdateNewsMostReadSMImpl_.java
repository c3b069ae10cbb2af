package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemMostReadRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Singleton kept on the application context. The first call's context wins.
 */
public final class CreateDeleteUpdateNewsMostReadSMImpl_
    extends CreateDeleteUpdateNewsMostReadSMImpl
{

    private static CreateDeleteUpdateNewsMostReadSMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateNewsMostReadSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateNewsMostReadSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The caller's injection state is saved, cleared for the build, and restored after
            // init_.
            InjectionState injectionState = InjectionState.replace(null);
            instance_ = new CreateDeleteUpdateNewsMostReadSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(injectionState);
        }
        return instance_;
    }

    private void init_() {
        newsItemMostReadRepository = NewsItemMostReadRepositoryImpl_.getInstance_(context_);
    }

}
