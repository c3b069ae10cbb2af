/*
 * Keeps one process-wide CreateDeleteUpdateNewsByCategorySAImpl whose factory and business-service
 * fields come from NewsItemByCategoryFactoryImpl_ and CreateDeleteUpdateNewsByCategorySMImpl_ for
 * the same context. Only the first getInstance_ call builds and initialises it. Later calls return
 * that object and ignore their context argument.
 */
package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemByCategoryFactoryImpl_;
import fr.talviren.library.service.metier.news.CreateDeleteUpdateNewsByCategorySMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateNewsByCategorySAImpl_ extends
    CreateDeleteUpdateNewsByCategorySAImpl {
  private Context context_;

  private static CreateDeleteUpdateNewsByCategorySAImpl_ INSTANCE_;

  private CreateDeleteUpdateNewsByCategorySAImpl_(Context context) {
    context_ = context;
  }

  public static CreateDeleteUpdateNewsByCategorySAImpl_ getInstance_(Context context) {
    if (INSTANCE_ == null) {
      // The notifier is saved and cleared around dependency creation, then restored for the
      // caller.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is kept, not the caller's, because this instance lives for the
      // whole process.
      INSTANCE_ = new CreateDeleteUpdateNewsByCategorySAImpl_(context.getApplicationContext());
      // INSTANCE_ is set before init_, so a nested lookup of this class during init_ gets this
      // object back instead of a second one.
      INSTANCE_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return INSTANCE_;
  }

  private void init_() {
    newsItemByCategoryFactory = NewsItemByCategoryFactoryImpl_.getInstance_(context_);
    createDeleteUpdateNewsByCategorySM = CreateDeleteUpdateNewsByCategorySMImpl_.getInstance_(context_);
  }
}
