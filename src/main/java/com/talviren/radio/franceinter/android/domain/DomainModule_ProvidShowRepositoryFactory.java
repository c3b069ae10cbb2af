/*
 * Supplies a ShowRepository by passing a ShowRepositoryImpl, taken from its provider on each get,
 * to the module's providShowRepository.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.show.ShowRepositoryImpl;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:CallToDeprecatedMethod")
public final class DomainModule_ProvidShowRepositoryFactory implements Factory<ShowRepository> {
  private final DomainModule module;

  private final Provider<ShowRepositoryImpl> showRepositoryImplProvider;

  public DomainModule_ProvidShowRepositoryFactory(DomainModule module,
      Provider<ShowRepositoryImpl> showRepositoryImplProvider) {
    this.module = module;
    this.showRepositoryImplProvider = showRepositoryImplProvider;
  }

  @Override
  public ShowRepository get() {
    // A new provider lookup happens on each call; any sharing of the implementation comes from
    // that provider's scoping.
    return providShowRepository(module, showRepositoryImplProvider.get());
  }

  public static DomainModule_ProvidShowRepositoryFactory create(DomainModule module,
      Provider<ShowRepositoryImpl> showRepositoryImplProvider) {
    return new DomainModule_ProvidShowRepositoryFactory(module, showRepositoryImplProvider);
  }

  public static ShowRepository providShowRepository(DomainModule instance,
      ShowRepositoryImpl showRepositoryImpl) {
    // A null from the module method makes checkNotNull throw NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(instance.providShowRepository(showRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
