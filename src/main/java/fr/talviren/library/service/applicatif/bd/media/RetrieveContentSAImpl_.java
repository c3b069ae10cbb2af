/*
 * Keeps one process-wide RetrieveContentSAImpl and fills its two fields from the instances that
 * ContentDtoFactoryImpl_ and RetrieveContentSMImpl_ give out for the same context. The first
 * getInstance_ call builds and initialises the instance. Every later call returns that same object
 * and ignores the context passed in.
 */
package fr.talviren.library.service.applicatif.bd.media;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.media.ContentDtoFactoryImpl_;
import fr.talviren.library.service.metier.media.RetrieveContentSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveContentSAImpl_ extends RetrieveContentSAImpl {
  private Context context_;

  private static RetrieveContentSAImpl_ INSTANCE_;

  private RetrieveContentSAImpl_(Context context) {
    context_ = context;
  }

  public static RetrieveContentSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The notifier is cleared while dependencies are built and put back after, even when
      // this call is nested in another build.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Stores the application context rather than the caller's, so the long-lived instance does
      // not keep a shorter-lived context reachable.
      INSTANCE_ = new RetrieveContentSAImpl_(context.getApplicationContext());
      INSTANCE_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return INSTANCE_;
  }

  private void init_() {
    contentDtoFactory = ContentDtoFactoryImpl_.getInstance_(context_);
    retrieveContentSM = RetrieveContentSMImpl_.getInstance_(context_);
  }
}
