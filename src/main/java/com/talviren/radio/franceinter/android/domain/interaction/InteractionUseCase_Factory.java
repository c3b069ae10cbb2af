/*
 * Builds InteractionUseCase objects by constructor injection from seven providers: remote config,
 * favourite shows, preferences, interactions, build config, the voice message mapper and the crash
 * tracker. create and the constructor only store the providers, so nothing is resolved until get.
 * get pulls one value from each provider and passes them to newInstance. newInstance can also be
 * called directly with dependencies that are already built.
 */
package com.talviren.radio.franceinter.android.domain.interaction;

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowRepository;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;
import com.talviren.radio.franceinter.android.screen.voicemessge.VoiceMessageToPromoteUi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractionUseCase_Factory implements Factory<InteractionUseCase> {
  /**
   * The provider is held rather than its value, so the dependency is resolved again on every get
   * call, following the provider's own scoping.
   */
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<FavouriteShowRepository> favouriteShowRepositoryProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<InteractionRepository> interactionRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<VoiceMessageToPromoteUi.Mapper> voiceMessageMapperProvider;

  private final Provider<CrashlyticsTracker> crashlyticsTrackerProvider;

  /**
   * Parameters come in the same order in create, this constructor and newInstance. get relies on
   * newInstance receiving its values in the order the InteractionUseCase constructor expects.
   */
  public InteractionUseCase_Factory(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<FavouriteShowRepository> favouriteShowRepositoryProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<VoiceMessageToPromoteUi.Mapper> voiceMessageMapperProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.favouriteShowRepositoryProvider = favouriteShowRepositoryProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.interactionRepositoryProvider = interactionRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.voiceMessageMapperProvider = voiceMessageMapperProvider;
    this.crashlyticsTrackerProvider = crashlyticsTrackerProvider;
  }

  /**
   * Static entry point that does the same as the constructor; each call returns a new factory over
   * the given providers.
   */
  public static InteractionUseCase_Factory create(
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<FavouriteShowRepository> favouriteShowRepositoryProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<InteractionRepository> interactionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<VoiceMessageToPromoteUi.Mapper> voiceMessageMapperProvider,
      Provider<CrashlyticsTracker> crashlyticsTrackerProvider) {
    return new InteractionUseCase_Factory(remoteConfigDatastoreProvider,
        favouriteShowRepositoryProvider, preferencesDatastoreProvider,
        interactionRepositoryProvider, buildConfigRepositoryProvider, voiceMessageMapperProvider,
        crashlyticsTrackerProvider);
  }

  /**
   * Passes every dependency straight to the InteractionUseCase constructor in the same order. No
   * null checks are made here, so null arguments reach the use case unchanged.
   */
  public static InteractionUseCase newInstance(RemoteConfigDatastore remoteConfigDatastore,
      FavouriteShowRepository favouriteShowRepository,
      PreferencesDatastore preferencesDatastore,
      InteractionRepository interactionRepository, BuildConfigRepository buildConfigRepository,
      VoiceMessageToPromoteUi.Mapper voiceMessageMapper, CrashlyticsTracker crashlyticsTracker) {
    return new InteractionUseCase(remoteConfigDatastore, favouriteShowRepository,
        preferencesDatastore, interactionRepository, buildConfigRepository, voiceMessageMapper,
        crashlyticsTracker);
  }

  @Override
  public InteractionUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. Whether
    // a dependency is new or shared depends on its provider, but the InteractionUseCase itself is
    // new on every call.
    return newInstance(remoteConfigDatastoreProvider.get(), favouriteShowRepositoryProvider.get(), preferencesDatastoreProvider.get(), interactionRepositoryProvider.get(), buildConfigRepositoryProvider.get(), voiceMessageMapperProvider.get(), crashlyticsTrackerProvider.get());
  }
}
