/*
 * Produces the DiffusionDatastore binding by handing both a MockDiffusionDatastore and a
 * CruiserDiffusionDatastore to DataModule.provideDiffusionDatastore, which decides the result. The
 * module and both providers are fixed when the factory is created. Each get resolves the two
 * providers and then runs the static helper, which refuses a null result.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.diffusion.CruiserDiffusionDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.diffusion.MockDiffusionDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDiffusionDatastoreFactory implements Factory<DiffusionDatastore> {
  private final DataModule module;

  private final Provider<MockDiffusionDatastore> mockDiffusionDatastoreProvider;

  private final Provider<CruiserDiffusionDatastore> cruiserDiffusionDatastoreProvider;

  public DataModule_ProvideDiffusionDatastoreFactory(DataModule module,
      Provider<MockDiffusionDatastore> mockDiffusionDatastoreProvider,
      Provider<CruiserDiffusionDatastore> cruiserDiffusionDatastoreProvider) {
    this.module = module;
    this.mockDiffusionDatastoreProvider = mockDiffusionDatastoreProvider;
    this.cruiserDiffusionDatastoreProvider = cruiserDiffusionDatastoreProvider;
  }

  @Override
  public DiffusionDatastore get() {
    // The mock provider is asked before the cruiser provider, and both are asked on every get
    // before the module method runs, whatever the module then does with them.
    return provideDiffusionDatastore(module, mockDiffusionDatastoreProvider.get(), cruiserDiffusionDatastoreProvider.get());
  }

  public static DataModule_ProvideDiffusionDatastoreFactory create(DataModule module,
      Provider<MockDiffusionDatastore> mockDiffusionDatastoreProvider,
      Provider<CruiserDiffusionDatastore> cruiserDiffusionDatastoreProvider) {
    return new DataModule_ProvideDiffusionDatastoreFactory(module, mockDiffusionDatastoreProvider, cruiserDiffusionDatastoreProvider);
  }

  public static DiffusionDatastore provideDiffusionDatastore(DataModule instance,
      MockDiffusionDatastore mockDatastore, CruiserDiffusionDatastore cruiserDatastore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null DiffusionDatastore is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDiffusionDatastore(mockDatastore, cruiserDatastore));
  }
}
