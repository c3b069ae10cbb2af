package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemActualiteFactoryImpl_;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsActualiteSMImpl_;

import unnamed.InjectionState;

public final class CreateDeleteUpdateNewsActualiteSAImpl_ extends
    CreateDeleteUpdateNewsActualiteSAImpl {
  private Context context_;

  private static CreateDeleteUpdateNewsActualiteSAImpl_ INSTANCE_;

  private CreateDeleteUpdateNewsActualiteSAImpl_(Context context) {
    context_ = context;
  }

  /**
   * Single shared instance, created on the first call with the application context.
   */
  public static CreateDeleteUpdateNewsActualiteSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The current injection state is saved and cleared so dependency lookup starts from nothing,
      // then restored.
      InjectionState injectionState = InjectionState.replace(null);
      INSTANCE_ = new CreateDeleteUpdateNewsActualiteSAImpl_(context.getApplicationContext());
      INSTANCE_.init_();
      InjectionState.replace(injectionState);
    }
    return INSTANCE_;
  }

  private void init_() {
    newsItemActualiteFactory = NewsItemActualiteFactoryImpl_.getInstance_(context_);
    createDeleteUpdateNewsActualiteSM = CreateDeleteUpdateNewsActualiteSMImpl_.getInstance_(context_);
  }
}
