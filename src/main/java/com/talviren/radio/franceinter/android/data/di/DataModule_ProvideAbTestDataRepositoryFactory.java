/*
 * Lets Dagger obtain the RestrictContentRepository binding by calling
 * DataModule.provideAbTestDataRepository with a RestrictContentDataRepository taken from its
 * provider. The factory keeps the module instance and that provider. On each get it resolves the
 * provider again and runs the static provideAbTestDataRepository helper.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDataRepository;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAbTestDataRepositoryFactory implements Factory<RestrictContentRepository> {
  private final DataModule module;

  private final Provider<RestrictContentDataRepository> restrictContentDataRepositoryProvider;

  public DataModule_ProvideAbTestDataRepositoryFactory(DataModule module,
      Provider<RestrictContentDataRepository> restrictContentDataRepositoryProvider) {
    this.module = module;
    this.restrictContentDataRepositoryProvider = restrictContentDataRepositoryProvider;
  }

  @Override
  public RestrictContentRepository get() {
    return provideAbTestDataRepository(module, restrictContentDataRepositoryProvider.get());
  }

  public static DataModule_ProvideAbTestDataRepositoryFactory create(DataModule module,
      Provider<RestrictContentDataRepository> restrictContentDataRepositoryProvider) {
    return new DataModule_ProvideAbTestDataRepositoryFactory(module, restrictContentDataRepositoryProvider);
  }

  public static RestrictContentRepository provideAbTestDataRepository(DataModule instance,
      RestrictContentDataRepository restrictContentDataRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here at injection time instead of reaching callers as a null
    // RestrictContentRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestDataRepository(restrictContentDataRepository));
  }
}
