/*
 * Builds MigrationRFViewModel instances from a single MigrationRFUseCase provider. get() resolves
 * the provider on every call and passes the value to newInstance, which invokes the constructor.
 * create wires a factory from a provider, and newInstance can build the view model from a ready
 * use case.
 */
package com.talviren.radio.franceinter.android.screen.migrationrf;

import com.talviren.radio.franceinter.android.domain.migrationrf.MigrationRFUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationRFViewModel_Factory implements Factory<MigrationRFViewModel> {
  private final Provider<MigrationRFUseCase> migrationRFUseCaseProvider;

  public MigrationRFViewModel_Factory(
      Provider<MigrationRFUseCase> migrationRFUseCaseProvider) {
    this.migrationRFUseCaseProvider = migrationRFUseCaseProvider;
  }

  @Override
  public MigrationRFViewModel get() {
    return newInstance(migrationRFUseCaseProvider.get());
  }

  public static MigrationRFViewModel_Factory create(
      Provider<MigrationRFUseCase> migrationRFUseCaseProvider) {
    return new MigrationRFViewModel_Factory(migrationRFUseCaseProvider);
  }

  public static MigrationRFViewModel newInstance(MigrationRFUseCase migrationRFUseCase) {
    return new MigrationRFViewModel(migrationRFUseCase);
  }
}
