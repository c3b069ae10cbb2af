/*
 * Supplies a ShowDatastore by giving DataModule.provideShowDatastore both a mock and a Cruiser
 * show datastore to choose from. get() resolves the two providers and forwards them, with the
 * module, to the static provideShowDatastore, which null-checks the module's answer. Nothing is
 * built until get() runs.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.show.CruiserShowDatastore;
import com.talviren.radio.franceinter.android.data.show.MockShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideShowDatastoreFactory implements Factory<ShowDatastore> {
  private final DataModule module;

  private final Provider<MockShowDatastore> mockShowDatastoreProvider;

  private final Provider<CruiserShowDatastore> cruiserShowDatastoreProvider;

  public DataModule_ProvideShowDatastoreFactory(DataModule module,
      Provider<MockShowDatastore> mockShowDatastoreProvider,
      Provider<CruiserShowDatastore> cruiserShowDatastoreProvider) {
    this.module = module;
    this.mockShowDatastoreProvider = mockShowDatastoreProvider;
    this.cruiserShowDatastoreProvider = cruiserShowDatastoreProvider;
  }

  @Override
  public ShowDatastore get() {
    // Argument order puts the mock before the Cruiser datastore, and both are obtained on every
    // call regardless of which one the module keeps.
    return provideShowDatastore(module, mockShowDatastoreProvider.get(), cruiserShowDatastoreProvider.get());
  }

  public static DataModule_ProvideShowDatastoreFactory create(DataModule module,
      Provider<MockShowDatastore> mockShowDatastoreProvider,
      Provider<CruiserShowDatastore> cruiserShowDatastoreProvider) {
    return new DataModule_ProvideShowDatastoreFactory(module, mockShowDatastoreProvider, cruiserShowDatastoreProvider);
  }

  public static ShowDatastore provideShowDatastore(DataModule instance,
      MockShowDatastore mockShowDatastore, CruiserShowDatastore cruiserShowDatastore) {
    // If the module returns null, NullPointerException is thrown instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideShowDatastore(mockShowDatastore, cruiserShowDatastore));
  }
}
