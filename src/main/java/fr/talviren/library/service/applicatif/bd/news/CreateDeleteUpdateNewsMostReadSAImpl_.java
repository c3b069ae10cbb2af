/*
 * Keeps one process-wide CreateDeleteUpdateNewsMostReadSAImpl whose business-service and factory
 * fields come from CreateDeleteUpdateNewsMostReadSMImpl_ and NewsItemMostReadFactoryImpl_ for the
 * same context. Only the first getInstance_ call builds and initialises it. Later calls return
 * that object and ignore their context argument.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostReadFactoryImpl_;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsMostReadSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsMostReadSAImpl_ extends
    CreateDeleteUpdateNewsMostReadSAImpl {
  private Context context_;

  private static CreateDeleteUpdateNewsMostReadSAImpl_ INSTANCE_;

  private CreateDeleteUpdateNewsMostReadSAImpl_(Context context) {
    context_ = context;
  }

  public static CreateDeleteUpdateNewsMostReadSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The outer notifier is saved and cleared during dependency setup, then put back.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is kept instead of the caller's, because this instance outlives
      // whatever asked for it.
      INSTANCE_ = new CreateDeleteUpdateNewsMostReadSAImpl_(context.getApplicationContext());
      // init_ runs after INSTANCE_ is set, so a nested lookup of this class during init_ gets this
      // object back rather than a second one.
      INSTANCE_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return INSTANCE_;
  }

  private void init_() {
    createDeleteUpdateNewsMostReadSM = CreateDeleteUpdateNewsMostReadSMImpl_.getInstance_(context_);
    newsItemMostReadFactory = NewsItemMostReadFactoryImpl_.getInstance_(context_);
  }
}
