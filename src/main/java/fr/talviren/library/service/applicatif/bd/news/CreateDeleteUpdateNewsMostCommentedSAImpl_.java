/*
 * Keeps one process-wide CreateDeleteUpdateNewsMostCommentedSAImpl whose factory and
 * business-service fields come from NewsItemMostCommentedFactoryImpl_ and
 * CreateDeleteUpdateNewsMostCommentedSMImpl_ for the same context. The first getInstance_ call
 * builds and initialises it. Every later call returns that same object and ignores the context
 * passed in.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostCommentedFactoryImpl_;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsMostCommentedSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsMostCommentedSAImpl_ extends
    CreateDeleteUpdateNewsMostCommentedSAImpl {
  private Context context_;

  private static CreateDeleteUpdateNewsMostCommentedSAImpl_ INSTANCE_;

  private CreateDeleteUpdateNewsMostCommentedSAImpl_(Context context) {
    context_ = context;
  }

  public static CreateDeleteUpdateNewsMostCommentedSAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The notifier is saved and cleared while the factory and business service are
      // resolved, then restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Stores the application context rather than the caller's, so the long-lived instance does
      // not keep a shorter-lived context reachable.
      INSTANCE_ = new CreateDeleteUpdateNewsMostCommentedSAImpl_(context.getApplicationContext());
      // INSTANCE_ is assigned before init_ runs, so a nested lookup reaching this class during
      // init_ returns this object instead of building another.
      INSTANCE_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return INSTANCE_;
  }

  private void init_() {
    newsItemMostCommentedFactory = NewsItemMostCommentedFactoryImpl_.getInstance_(context_);
    createDeleteUpdateNewsMostCommentedSM = CreateDeleteUpdateNewsMostCommentedSMImpl_.getInstance_(context_);
  }
}
