/*
 * Keeps one process-wide CreateDeleteUpdateNewsActualiteSAImpl whose factory and business-service
 * fields come from NewsItemActualiteFactoryImpl_ and CreateDeleteUpdateNewsActualiteSMImpl_ for
 * the same context. The first getInstance_ call builds and initialises it. Every later call
 * returns that object and ignores its context argument.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemActualiteFactoryImpl_;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsActualiteSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsActualiteSAImpl_ extends
    CreateDeleteUpdateNewsActualiteSAImpl {
  private Context context_;

  private static CreateDeleteUpdateNewsActualiteSAImpl_ INSTANCE_;

  private CreateDeleteUpdateNewsActualiteSAImpl_(Context context) {
    context_ = context;
  }

  public static CreateDeleteUpdateNewsActualiteSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The current notifier is saved and cleared so dependency lookup starts from nothing,
      // then restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Only the application context is stored, so the shared instance never pins the caller's
      // shorter-lived context.
      INSTANCE_ = new CreateDeleteUpdateNewsActualiteSAImpl_(context.getApplicationContext());
      // init_ runs after INSTANCE_ is set, so a nested lookup reaching this class during init_
      // returns this object rather than creating another.
      INSTANCE_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return INSTANCE_;
  }

  private void init_() {
    newsItemActualiteFactory = NewsItemActualiteFactoryImpl_.getInstance_(context_);
    createDeleteUpdateNewsActualiteSM = CreateDeleteUpdateNewsActualiteSMImpl_.getInstance_(context_);
  }
}
