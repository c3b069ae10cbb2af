/*
 * Holds one CleanupManager bound to the application context and gives it the shared
 * ArticleRepository instance; it is built on the first getInstance_ call and reused after that.
 */
package fr.talviren.library.service.applicatif.bd.commun;

import android.content.Context;

import fr.talviren.library.repository.article.ArticleRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CleanupManager_ extends CleanupManager {
  private Context context_;
  
  /**
   * Private, so instances come only from getInstance_.
   */
  private CleanupManager_(Context context) {
    context_ = context;
  }
  
  /**
   * The notifier is saved and cleared around init_, then restored; first creation is not
   * synchronized.
   */
  public static CleanupManager_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new CleanupManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  
  private static CleanupManager_ instance_;
  
  /**
   * Runs before getInstance_ returns, so cleanupDatabase can use articleRepository at once.
   */
  private void init_() {
    articleRepository = ArticleRepositoryImpl_.getInstance_(context_);
  }
}
