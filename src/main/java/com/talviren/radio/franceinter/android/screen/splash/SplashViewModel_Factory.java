/*
 * Builds SplashViewModel objects from three providers: the screen's use-case bundle,
 * MigrationRFUseCase and FirebaseRemoteConfig. get() resolves every provider on each call and
 * passes the results to newInstance, which always constructs a new view model. create builds the
 * factory from providers alone, while newInstance lets a caller build the view model from values
 * already in hand.
 */
package com.talviren.radio.franceinter.android.screen.splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talviren.radio.franceinter.android.domain.migrationrf.MigrationRFUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashViewModel.UseCases> useCasesProvider;

  private final Provider<MigrationRFUseCase> migrationRFUseCaseProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public SplashViewModel_Factory(Provider<SplashViewModel.UseCases> useCasesProvider,
      Provider<MigrationRFUseCase> migrationRFUseCaseProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.useCasesProvider = useCasesProvider;
    this.migrationRFUseCaseProvider = migrationRFUseCaseProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(useCasesProvider.get(), migrationRFUseCaseProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SplashViewModel.UseCases> useCasesProvider,
      Provider<MigrationRFUseCase> migrationRFUseCaseProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new SplashViewModel_Factory(useCasesProvider, migrationRFUseCaseProvider, firebaseRemoteConfigProvider);
  }

  /**
   * Argument order matches the SplashViewModel constructor, and get() relies on it: use cases
   * first, then the migration use case, then remote config.
   */
  public static SplashViewModel newInstance(SplashViewModel.UseCases useCases,
      MigrationRFUseCase migrationRFUseCase, FirebaseRemoteConfig firebaseRemoteConfig) {
    return new SplashViewModel(useCases, migrationRFUseCase, firebaseRemoteConfig);
  }
}
