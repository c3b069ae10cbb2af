/*
 * Keeps a single RetrieveEventConfigSAImpl bound to the application context; it is created and
 * wired with its business service and DTO factory on the first getInstance_ call and reused after
 * that.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.configuration.EventConfigDtoFactoryImpl_;
import fr.talviren.library.service.metier.configuration.RetrieveEventConfigSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveEventConfigSAImpl_ extends RetrieveEventConfigSAImpl {
  private Context context_;
  
  /**
   * Private; getInstance_ is the only path to an instance.
   */
  private RetrieveEventConfigSAImpl_(Context context) {
    context_ = context;
  }
  
  /**
   * The notifier is saved and cleared around init_; first creation is not synchronized.
   */
  public static RetrieveEventConfigSAImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored because the instance is static and lives for the whole
      // process.
      instance_ = new RetrieveEventConfigSAImpl_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  
  private static RetrieveEventConfigSAImpl_ instance_;
  
  /**
   * Both fields are set before getInstance_ returns the instance.
   */
  private void init_() {
    retrieveEventConfigSM = RetrieveEventConfigSMImpl_.getInstance_(context_);
    eventConfigDtoFactory = EventConfigDtoFactoryImpl_.getInstance_(context_);
  }
}
