/*
 * Keeps one RetrieveConfigurationSAImpl for the process, created on the application context at the
 * first getInstance_ call and returned unchanged afterwards. Its two business services and two DTO
 * factories come from their own singletons, so they are the same objects other callers of those
 * getInstance_ methods receive.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.configuration.CategoryDtoFactoryImpl_;
import fr.talviren.library.contrainte.factory.dto.configuration.ConfigurationDtoFactoryImpl_;
import fr.talviren.library.service.metier.configuration.RetrieveCategorySMImpl_;
import fr.talviren.library.service.metier.configuration.RetrieveConfigurationSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveConfigurationSAImpl_ extends RetrieveConfigurationSAImpl {
  private Context context_;
  
  /**
   * Private, so getInstance_ is the only way to create it.
   */
  private RetrieveConfigurationSAImpl_(Context context) {
    context_ = context;
  }
  
  /**
   * The notifier is saved and cleared around init_; first creation is not synchronized.
   */
  public static RetrieveConfigurationSAImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored so that the static instance does not hold on to the
      // caller's context.
      instance_ = new RetrieveConfigurationSAImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  
  private static RetrieveConfigurationSAImpl_ instance_;
  
  /**
   * Fills all four protected fields before getInstance_ returns; none is set anywhere else in this
   * class.
   */
  private void init_() {
    categoryDtoFactory = CategoryDtoFactoryImpl_.getInstance_(context_);
    retrieveCategorySM = RetrieveCategorySMImpl_.getInstance_(context_);
    retrieveConfigurationSM = RetrieveConfigurationSMImpl_.getInstance_(context_);
    configurationDtoFactory = ConfigurationDtoFactoryImpl_.getInstance_(context_);
  }
}
