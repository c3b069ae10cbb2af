/*
 * Builds BreakingNewsUseCase objects from one HighlightDatastore provider. create stores the
 * provider, get resolves it, and newInstance passes the result to the constructor.
 */
package com.talviren.radio.franceinter.android.domain.breakingnews.usecase;

import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreakingNewsUseCase_Factory implements Factory<BreakingNewsUseCase> {
  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  public BreakingNewsUseCase_Factory(Provider<HighlightDatastore> highlightDatastoreProvider) {
    this.highlightDatastoreProvider = highlightDatastoreProvider;
  }

  @Override
  public BreakingNewsUseCase get() {
    // Resolves the datastore on every call and returns a new use case each time; sharing the
    // datastore depends on the provider's scope.
    return newInstance(highlightDatastoreProvider.get());
  }

  public static BreakingNewsUseCase_Factory create(
      Provider<HighlightDatastore> highlightDatastoreProvider) {
    return new BreakingNewsUseCase_Factory(highlightDatastoreProvider);
  }

  public static BreakingNewsUseCase newInstance(HighlightDatastore highlightDatastore) {
    return new BreakingNewsUseCase(highlightDatastore);
  }
}
