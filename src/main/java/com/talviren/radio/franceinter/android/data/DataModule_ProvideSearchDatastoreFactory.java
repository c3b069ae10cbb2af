/*
 * Supplies a SearchDatastore to Dagger by passing a PublicCruiser and a SharedPreferencesManager
 * to DataModule.provideSearchDatastore. The instance keeps only the module and the two providers.
 * get() resolves both providers, PublicCruiser first, and routes them through the static
 * provideSearchDatastore, which also serves callers that already hold both objects.
 */
package com.talviren.radio.franceinter.android.data;

import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.search.SearchDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSearchDatastoreFactory implements Factory<SearchDatastore> {
  private final DataModule module;

  private final Provider<PublicCruiser> publicCruiserProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideSearchDatastoreFactory(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.publicCruiserProvider = publicCruiserProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SearchDatastore get() {
    // Each call resolves both providers and builds the value again, since the factory stores no
    // earlier result.
    return provideSearchDatastore(module, publicCruiserProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static DataModule_ProvideSearchDatastoreFactory create(DataModule module,
      Provider<PublicCruiser> publicCruiserProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideSearchDatastoreFactory(module, publicCruiserProvider, sharedPreferencesManagerProvider);
  }

  public static SearchDatastore provideSearchDatastore(DataModule instance,
      PublicCruiser publicCruiser, SharedPreferencesManager sharedPreferencesManager) {
    // A null from the module fails here with a NullPointerException carrying this message, rather
    // than reaching the code that injects the datastore.
    return Preconditions.checkNotNull(instance.provideSearchDatastore(publicCruiser, sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
