/*
 * Hands out one shared PodcastInfo read service, created on the first getInstance_ call and wired
 * to the shared podcast repository.
 */
package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.PodcastInfoRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrievePodcastInfoSMImpl_ extends RetrievePodcastInfoSMImpl {
    private Context context_;
    private static RetrievePodcastInfoSMImpl_ instance_;

    private RetrievePodcastInfoSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrievePodcastInfoSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out while the instance is built, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the first call reaches this point; it stores the application context, and any
            // Context passed on later calls is ignored.
            instance_ = new RetrievePodcastInfoSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Must set the repository before the instance is returned, because each query method
     * dereferences it.
     */
    private void init_() {
        podcastInfoRepository = PodcastInfoRepositoryImpl_.getInstance_(context_);
    }

}
