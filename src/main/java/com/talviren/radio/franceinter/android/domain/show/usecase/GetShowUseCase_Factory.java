/*
 * Builds GetShowUseCase objects for Dagger from a ShowRepository and a BuildConfigRepository.
 * create only bundles the providers. Each get() resolves both providers anew and passes the
 * results to newInstance, which runs the use case constructor, so this factory holds no instance
 * of its own. newInstance serves callers that already have both repositories.
 */
package com.talviren.radio.franceinter.android.domain.show.usecase;

import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShowUseCase_Factory implements Factory<GetShowUseCase> {
  private final Provider<ShowRepository> showRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  public GetShowUseCase_Factory(Provider<ShowRepository> showRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    this.showRepositoryProvider = showRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
  }

  @Override
  public GetShowUseCase get() {
    // The show repository is resolved before the build config repository on every call.
    return newInstance(showRepositoryProvider.get(), buildConfigRepositoryProvider.get());
  }

  public static GetShowUseCase_Factory create(
      Provider<ShowRepository> showRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider) {
    return new GetShowUseCase_Factory(showRepositoryProvider, buildConfigRepositoryProvider);
  }

  public static GetShowUseCase newInstance(ShowRepository showRepository,
      BuildConfigRepository buildConfigRepository) {
    return new GetShowUseCase(showRepository, buildConfigRepository);
  }
}
