/*
 * Keeps a single RetrieveCategorySAImpl on the application context, wiring its business service
 * and DTO factory from their own singletons the first time getInstance_ runs.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.configuration.CategoryDtoFactoryImpl_;
import fr.talviren.library.service.metier.configuration.RetrieveCategorySMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveCategorySAImpl_ extends RetrieveCategorySAImpl {
  private Context context_;
  
  /**
   * Private; instances come only from getInstance_.
   */
  private RetrieveCategorySAImpl_(Context context) {
    context_ = context;
  }
  
  /**
   * The notifier is saved and cleared around init_; first creation is not synchronized.
   */
  public static RetrieveCategorySAImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Stores the application context, not the caller's, because the static instance lives as
      // long as the process.
      instance_ = new RetrieveCategorySAImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  
  private static RetrieveCategorySAImpl_ instance_;
  
  /**
   * Both fields are set here, before getInstance_ hands the instance out.
   */
  private void init_() {
    retrieveCategorySM = RetrieveCategorySMImpl_.getInstance_(context_);
    categoryDtoFactory = CategoryDtoFactoryImpl_.getInstance_(context_);
  }
}
