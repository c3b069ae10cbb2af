/*
 * Keeps one RetrievePodcastSAImpl per process, built on the first getInstance_ call and wired by
 * init_ to the shared business service and DTO factory. Later calls return that same object
 * whatever context they pass.
 */
package fr.talviren.library.service.applicatif.bd.podcast;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.programmes.PodcastInfoDtoFactoryImpl_;
import fr.talviren.library.service.metier.program.RetrievePodcastInfoSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrievePodcastSAImpl_
    extends RetrievePodcastSAImpl
{

    /**
     * Assigned once by getInstance_ and then returned to every caller.
     */
    private static RetrievePodcastSAImpl_ instance_;

    private Context context_;

    private RetrievePodcastSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrievePodcastSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and restored afterwards, so building
            // dependencies does not pick up the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context lives as long as the process, which suits an object held in
            // a static field.
            instance_ = new RetrievePodcastSAImpl_(context.getApplicationContext());
            // Dependencies are set before getInstance_ returns, so the first caller gets a service
            // ready for queries.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        retrievePodcastInfoSM = RetrievePodcastInfoSMImpl_.getInstance_(context_);
        podcastInfoDtoFactory = PodcastInfoDtoFactoryImpl_.getInstance_(context_);
    }

}
