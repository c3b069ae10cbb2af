package fr.talviren.library.service.applicatif.bd.media;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.media.MediaDtoFactoryImpl_;
import fr.talviren.library.service.metier.media.RetrieveMediaSMImpl_;

import unnamed.InjectionState;

public final class RetrieveMediaSAImpl_ extends RetrieveMediaSAImpl {
  private Context context_;

  private static RetrieveMediaSAImpl_ INSTANCE_;

  private RetrieveMediaSAImpl_(Context context) {
    context_ = context;
  }

  /**
   * Built once with the application context; later calls return the same instance whatever context
   * they pass.
   */
  public static RetrieveMediaSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The injection state is saved and cleared while dependencies are resolved, then restored.
      InjectionState injectionState = InjectionState.replace(null);
      INSTANCE_ = new RetrieveMediaSAImpl_(context.getApplicationContext());
      INSTANCE_.init_();
      InjectionState.replace(injectionState);
    }
    return INSTANCE_;
  }

  private void init_() {
    mediaDtoFactory = MediaDtoFactoryImpl_.getInstance_(context_);
    retrieveMediaSM = RetrieveMediaSMImpl_.getInstance_(context_);
  }
}
