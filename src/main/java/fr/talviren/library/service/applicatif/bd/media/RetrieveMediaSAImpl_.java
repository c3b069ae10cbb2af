/*
 * Keeps one process-wide RetrieveMediaSAImpl whose factory and business-service fields come from
 * MediaDtoFactoryImpl_ and RetrieveMediaSMImpl_ for the same context. Only the first getInstance_
 * call builds and initialises it. Later calls return it unchanged and ignore their context
 * argument.
 */
package fr.talviren.library.service.applicatif.bd.media;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.media.MediaDtoFactoryImpl_;
import fr.talviren.library.service.metier.media.RetrieveMediaSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveMediaSAImpl_ extends RetrieveMediaSAImpl {
  private Context context_;

  private static RetrieveMediaSAImpl_ INSTANCE_;

  private RetrieveMediaSAImpl_(Context context) {
    context_ = context;
  }

  public static RetrieveMediaSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The notifier is saved and cleared while dependencies are resolved, then restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is kept instead of the caller's, because this instance outlives
      // whatever asked for it.
      INSTANCE_ = new RetrieveMediaSAImpl_(context.getApplicationContext());
      // INSTANCE_ is assigned before init_ runs, so a nested lookup of this class during init_
      // gets this object back instead of building a second one.
      INSTANCE_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return INSTANCE_;
  }

  private void init_() {
    mediaDtoFactory = MediaDtoFactoryImpl_.getInstance_(context_);
    retrieveMediaSM = RetrieveMediaSMImpl_.getInstance_(context_);
  }
}
