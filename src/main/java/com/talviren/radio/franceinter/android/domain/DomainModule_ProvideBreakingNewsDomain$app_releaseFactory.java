/*
 * Supplies a BreakingNewsDomain that the module builds from a single HighlightDatastore. get()
 * fetches the datastore from its provider on every call and passes it, with the stored module, to
 * the static method, which calls the module and throws if it returns null.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.domain.breakingnews.BreakingNewsDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBreakingNewsDomain$app_releaseFactory implements Factory<BreakingNewsDomain> {
  private final DomainModule module;

  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  public DomainModule_ProvideBreakingNewsDomain$app_releaseFactory(DomainModule module,
      Provider<HighlightDatastore> highlightDatastoreProvider) {
    this.module = module;
    this.highlightDatastoreProvider = highlightDatastoreProvider;
  }

  @Override
  public BreakingNewsDomain get() {
    return provideBreakingNewsDomain$app_release(module, highlightDatastoreProvider.get());
  }

  public static DomainModule_ProvideBreakingNewsDomain$app_releaseFactory create(
      DomainModule module, Provider<HighlightDatastore> highlightDatastoreProvider) {
    return new DomainModule_ProvideBreakingNewsDomain$app_releaseFactory(module, highlightDatastoreProvider);
  }

  public static BreakingNewsDomain provideBreakingNewsDomain$app_release(DomainModule instance,
      HighlightDatastore highlightDatastore) {
    // The static form takes a ready datastore instead of a provider, so callers that already hold
    // one can build the domain without wrapping it; the null check still applies.
    return Preconditions.checkNotNull(instance.provideBreakingNewsDomain$app_release(highlightDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
