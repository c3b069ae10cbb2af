/*
 * Produces the ActualityDatastore binding by giving both a MockActualityDatastore and a
 * CruiserActualityDatastore to DataModule.provideActualityDatastore, which decides what is
 * returned. create stores the module and the two providers. get resolves both providers and then
 * calls the static helper, which null-checks the module's result.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.data.actuality.CruiserActualityDatastore;
import com.talviren.radio.franceinter.android.data.actuality.MockActualityDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideActualityDatastoreFactory implements Factory<ActualityDatastore> {
  private final DataModule module;

  private final Provider<MockActualityDatastore> mockActualityDatastoreProvider;

  private final Provider<CruiserActualityDatastore> cruiserActualityDatastoreProvider;

  public DataModule_ProvideActualityDatastoreFactory(DataModule module,
      Provider<MockActualityDatastore> mockActualityDatastoreProvider,
      Provider<CruiserActualityDatastore> cruiserActualityDatastoreProvider) {
    this.module = module;
    this.mockActualityDatastoreProvider = mockActualityDatastoreProvider;
    this.cruiserActualityDatastoreProvider = cruiserActualityDatastoreProvider;
  }

  @Override
  public ActualityDatastore get() {
    // Both providers are asked on every get, the mock one first and then the cruiser one, before
    // the module method runs. Obtaining each datastore therefore happens whatever the module does
    // with them.
    return provideActualityDatastore(module, mockActualityDatastoreProvider.get(), cruiserActualityDatastoreProvider.get());
  }

  public static DataModule_ProvideActualityDatastoreFactory create(DataModule module,
      Provider<MockActualityDatastore> mockActualityDatastoreProvider,
      Provider<CruiserActualityDatastore> cruiserActualityDatastoreProvider) {
    return new DataModule_ProvideActualityDatastoreFactory(module, mockActualityDatastoreProvider, cruiserActualityDatastoreProvider);
  }

  public static ActualityDatastore provideActualityDatastore(DataModule instance,
      MockActualityDatastore mockDatastore, CruiserActualityDatastore cruiserDatastore) {
    // A null from the module becomes a NullPointerException through checkNotNullFromProvides
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideActualityDatastore(mockDatastore, cruiserDatastore));
  }
}
