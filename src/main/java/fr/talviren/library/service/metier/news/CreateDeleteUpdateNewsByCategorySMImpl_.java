package fr.talviren.library.service.metier.news;

import android.content.Context;

import fr.talviren.library.repository.news.NewsItemByCategoryRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Singleton built lazily on the application context. Later context arguments are ignored.
 */
public final class CreateDeleteUpdateNewsByCategorySMImpl_
    extends CreateDeleteUpdateNewsByCategorySMImpl
{

    private static CreateDeleteUpdateNewsByCategorySMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateNewsByCategorySMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateNewsByCategorySMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is swapped out for construction and put back once wiring ends.
            InjectionState injectionState = InjectionState.replace(null);
            instance_ = new CreateDeleteUpdateNewsByCategorySMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(injectionState);
        }
        return instance_;
    }

    private void init_() {
        newsItemByCategoryRepository = NewsItemByCategoryRepositoryImpl_.getInstance_(context_);
    }

}
