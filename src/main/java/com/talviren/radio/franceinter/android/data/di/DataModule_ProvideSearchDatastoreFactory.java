/*
 * Supplies a SearchDatastore chosen by DataModule.provideSearchDatastore from a mock and a Cruiser
 * datastore. get() resolves both providers in that order and calls the static
 * provideSearchDatastore, which passes them to the module and rejects a null result. The three
 * fields are set once by the constructor or create() and never change.
 */
package com.talviren.radio.franceinter.android.data.di;

import com.talviren.radio.franceinter.android.data.search.CruiserSearchDatastore;
import com.talviren.radio.franceinter.android.data.search.MockSearchDatastore;
import com.talviren.radio.franceinter.android.data.search.SearchDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSearchDatastoreFactory implements Factory<SearchDatastore> {
  private final DataModule module;

  private final Provider<MockSearchDatastore> mockSearchDatastoreProvider;

  private final Provider<CruiserSearchDatastore> cruiserSearchDatastoreProvider;

  public DataModule_ProvideSearchDatastoreFactory(DataModule module,
      Provider<MockSearchDatastore> mockSearchDatastoreProvider,
      Provider<CruiserSearchDatastore> cruiserSearchDatastoreProvider) {
    this.module = module;
    this.mockSearchDatastoreProvider = mockSearchDatastoreProvider;
    this.cruiserSearchDatastoreProvider = cruiserSearchDatastoreProvider;
  }

  @Override
  public SearchDatastore get() {
    // Both datastores are obtained through their providers on each call, even though the module
    // may return just one of them.
    return provideSearchDatastore(module, mockSearchDatastoreProvider.get(), cruiserSearchDatastoreProvider.get());
  }

  public static DataModule_ProvideSearchDatastoreFactory create(DataModule module,
      Provider<MockSearchDatastore> mockSearchDatastoreProvider,
      Provider<CruiserSearchDatastore> cruiserSearchDatastoreProvider) {
    return new DataModule_ProvideSearchDatastoreFactory(module, mockSearchDatastoreProvider, cruiserSearchDatastoreProvider);
  }

  public static SearchDatastore provideSearchDatastore(DataModule instance,
      MockSearchDatastore mockSearchDatastore, CruiserSearchDatastore cruiserSearchDatastore) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDatastore(mockSearchDatastore, cruiserSearchDatastore));
  }
}
