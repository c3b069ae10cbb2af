/*
 * Keeps one process-wide RetrieveBroadcastSAImpl built on the application context and fills its
 * four collaborators from their own getInstance_ singletons. Callers get it through getInstance_,
 * which creates and initialises it on first use and returns the same object afterwards.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.broadcast.BroadcastDtoFactoryImpl_;
import fr.talviren.library.repository.broadcast.BroadcastRepositoryImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.metier.broadcast.RetrieveBroadcastSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveBroadcastSAImpl_ extends RetrieveBroadcastSAImpl {
  private Context context_;
  
  /**
   * Private, so getInstance_ is the only way to create an instance.
   */
  private RetrieveBroadcastSAImpl_(Context context) {
    context_ = context;
  }
  
  public static RetrieveBroadcastSAImpl_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current notifier is saved and cleared so the nested getInstance_ calls in init_
      // run outside it, then restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored rather than the caller's, so the static instance does
      // not keep a screen's context alive.
      instance_ = new RetrieveBroadcastSAImpl_(context.getApplicationContext());
      // Fields are populated here, before getInstance_ returns the instance to any caller.
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  
  private static RetrieveBroadcastSAImpl_ instance_;
  
  /**
   * Each collaborator comes from its own singleton, so this service shares those objects with
   * every other caller of the same getInstance_ methods.
   */
  private void init_() {
    broadcastDtoFactory = BroadcastDtoFactoryImpl_.getInstance_(context_);
    retrieveProgramDetailSA = RetrieveProgramDetailSAImpl_.getInstance_(context_);
    broadcastRepository = BroadcastRepositoryImpl_.getInstance_(context_);
    retrieveBroadcastSM = RetrieveBroadcastSMImpl_.getInstance_(context_);
  }
}
