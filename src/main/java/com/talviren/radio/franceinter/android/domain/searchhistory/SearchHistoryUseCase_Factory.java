/*
 * Provides SearchHistoryUseCase instances backed by a SearchDatastore. The datastore is taken from
 * a provider on each get() call and passed to newInstance, which calls the constructor.
 */
package com.talviren.radio.franceinter.android.domain.searchhistory;

import com.talviren.radio.franceinter.android.data.search.SearchDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchHistoryUseCase_Factory implements Factory<SearchHistoryUseCase> {
  private final Provider<SearchDatastore> searchDatastoreProvider;

  public SearchHistoryUseCase_Factory(Provider<SearchDatastore> searchDatastoreProvider) {
    this.searchDatastoreProvider = searchDatastoreProvider;
  }

  @Override
  public SearchHistoryUseCase get() {
    // Every call yields a new SearchHistoryUseCase, and the datastore it receives is whatever the
    // provider returns at that moment.
    return newInstance(searchDatastoreProvider.get());
  }

  public static SearchHistoryUseCase_Factory create(
      Provider<SearchDatastore> searchDatastoreProvider) {
    return new SearchHistoryUseCase_Factory(searchDatastoreProvider);
  }

  public static SearchHistoryUseCase newInstance(SearchDatastore searchDatastore) {
    return new SearchHistoryUseCase(searchDatastore);
  }
}
