package fr.talviren.library.service.applicatif.bd.commun;

import android.content.Context;

import fr.talviren.library.repository.article.ArticleRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Lazily created singleton holding the application-scoped article repository.
 */
public final class CleanupManager_ extends CleanupManager {
  private Context context_;
  
  private CleanupManager_(Context context) {
    context_ = context;
  }
  
  /**
   * The injection state is saved and cleared around init_, then restored; first creation is not
   * synchronized.
   */
  public static CleanupManager_ getInstance_(Context context) {
    if (instance_ == null) {
      InjectionState previousInstance = InjectionState.switchTo(null);
      instance_ = new CleanupManager_(context.getApplicationContext());
      instance_.init_();
      InjectionState.switchTo(previousInstance);
    }
    return instance_;
  }
  
  private static CleanupManager_ instance_;
  
  private void init_() {
    articleRepository = ArticleRepositoryImpl_.getInstance_(context_);
  }
}
