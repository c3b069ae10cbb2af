/*
 * Supplies a HighlightDatastore by asking DataModule.provideHighlightDatastore to choose between a
 * mock and a Cruiser datastore, both of which it receives. get() resolves the two injected
 * providers and hands them, with the module, to the static provideHighlightDatastore, which wraps
 * the module call in a null check. The constructor and create() only store references, so no
 * datastore is built until get() runs.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.highlight.CruiserHighlightDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.highlight.MockHighlightDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideHighlightDatastoreFactory implements Factory<HighlightDatastore> {
  private final DataModule module;

  private final Provider<MockHighlightDatastore> mockHighlightDatastoreProvider;

  private final Provider<CruiserHighlightDatastore> cruiserHighlightDatastoreProvider;

  public DataModule_ProvideHighlightDatastoreFactory(DataModule module,
      Provider<MockHighlightDatastore> mockHighlightDatastoreProvider,
      Provider<CruiserHighlightDatastore> cruiserHighlightDatastoreProvider) {
    this.module = module;
    this.mockHighlightDatastoreProvider = mockHighlightDatastoreProvider;
    this.cruiserHighlightDatastoreProvider = cruiserHighlightDatastoreProvider;
  }

  @Override
  public HighlightDatastore get() {
    // Both providers are resolved on every call, mock first and then Cruiser, because Java
    // evaluates arguments left to right. Both objects therefore exist even if the module returns
    // only one of them.
    return provideHighlightDatastore(module, mockHighlightDatastoreProvider.get(), cruiserHighlightDatastoreProvider.get());
  }

  public static DataModule_ProvideHighlightDatastoreFactory create(DataModule module,
      Provider<MockHighlightDatastore> mockHighlightDatastoreProvider,
      Provider<CruiserHighlightDatastore> cruiserHighlightDatastoreProvider) {
    return new DataModule_ProvideHighlightDatastoreFactory(module, mockHighlightDatastoreProvider, cruiserHighlightDatastoreProvider);
  }

  public static HighlightDatastore provideHighlightDatastore(DataModule instance,
      MockHighlightDatastore mockHighlightDatastore,
      CruiserHighlightDatastore cruiserHighlightDatastore) {
    // Throws NullPointerException if the module method returns null, so no null datastore is
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightDatastore(mockHighlightDatastore, cruiserHighlightDatastore));
  }
}
