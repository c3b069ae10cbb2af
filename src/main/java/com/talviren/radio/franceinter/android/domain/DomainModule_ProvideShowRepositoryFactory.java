/*
 * Binds ShowRepository by resolving a ShowRepositoryImpl on each get() and passing it to
 * DomainModule.provideShowRepository, which returns it under the repository interface.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.show.ShowRepositoryImpl;
import com.talviren.radio.franceinter.android.domain.show.ShowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideShowRepositoryFactory implements Factory<ShowRepository> {
  private final DomainModule module;

  private final Provider<ShowRepositoryImpl> showRepositoryImplProvider;

  public DomainModule_ProvideShowRepositoryFactory(DomainModule module,
      Provider<ShowRepositoryImpl> showRepositoryImplProvider) {
    this.module = module;
    this.showRepositoryImplProvider = showRepositoryImplProvider;
  }

  @Override
  public ShowRepository get() {
    // Nothing is cached, so each call resolves the implementation again and calls the module
    // method again.
    return provideShowRepository(module, showRepositoryImplProvider.get());
  }

  public static DomainModule_ProvideShowRepositoryFactory create(DomainModule module,
      Provider<ShowRepositoryImpl> showRepositoryImplProvider) {
    return new DomainModule_ProvideShowRepositoryFactory(module, showRepositoryImplProvider);
  }

  public static ShowRepository provideShowRepository(DomainModule instance,
      ShowRepositoryImpl showRepositoryImpl) {
    // A null from the module method becomes a NullPointerException here instead of being injected
    // where a ShowRepository is expected.
    return Preconditions.checkNotNullFromProvides(instance.provideShowRepository(showRepositoryImpl));
  }
}
