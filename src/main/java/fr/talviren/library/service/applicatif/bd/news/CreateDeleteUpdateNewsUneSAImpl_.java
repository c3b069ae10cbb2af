/*
 * Keeps one process-wide CreateDeleteUpdateNewsUneSAImpl whose business-service and factory fields
 * come from CreateDeleteUpdateNewsUneSMImpl_ and NewsItemUneFactoryImpl_ for the same context. The
 * first getInstance_ call builds and initialises it. Every later call returns that same object and
 * ignores its context argument.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemUneFactoryImpl_;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsUneSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsUneSAImpl_ extends
    CreateDeleteUpdateNewsUneSAImpl {
  private Context context_;

  private static CreateDeleteUpdateNewsUneSAImpl_ INSTANCE_;

  private CreateDeleteUpdateNewsUneSAImpl_(Context context) {
    context_ = context;
  }

  public static CreateDeleteUpdateNewsUneSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The notifier is saved and cleared so dependencies are resolved from nothing, then
      // restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Only the application context is stored, so the shared instance never pins the caller's
      // shorter-lived context.
      INSTANCE_ = new CreateDeleteUpdateNewsUneSAImpl_(context.getApplicationContext());
      // INSTANCE_ is assigned before init_, so a nested lookup reaching this class during init_
      // returns this object instead of building another.
      INSTANCE_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return INSTANCE_;
  }

  private void init_() {
    createDeleteUpdateNewsUneSM = CreateDeleteUpdateNewsUneSMImpl_.getInstance_(context_);
    newsItemUneFactory = NewsItemUneFactoryImpl_.getInstance_(context_);
  }
}
