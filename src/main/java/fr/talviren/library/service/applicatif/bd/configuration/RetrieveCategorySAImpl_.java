package fr.talviren.library.service.applicatif.bd.configuration;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.configuration.CategoryDtoFactoryImpl_;
import fr.talviren.library.service.metier.configuration.RetrieveCategorySMImpl_;

import unnamed.InjectionState;

/**
 * Lazily created singleton, built from the application context.
 */
public final class RetrieveCategorySAImpl_ extends RetrieveCategorySAImpl {
  private Context context_;
  
  private RetrieveCategorySAImpl_(Context context) {
    context_ = context;
  }
  
  /**
   * The injection state is saved and cleared around init_; first creation is not synchronized.
   */
  public static RetrieveCategorySAImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      InjectionState previousInstance = InjectionState.switchTo(null);
      instance_ = new RetrieveCategorySAImpl_(context.getApplicationContext());
      instance_.init_();
      InjectionState.switchTo(previousInstance);
    }
    return instance_;
  }
  
  private static RetrieveCategorySAImpl_ instance_;
  
  private void init_() {
    retrieveCategorySM = RetrieveCategorySMImpl_.getInstance_(context_);
    categoryDtoFactory = CategoryDtoFactoryImpl_.getInstance_(context_);
  }
}
