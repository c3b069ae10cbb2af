/*
 * Supplies BreakingNewsDomain instances whose only dependency is a HighlightDatastore. get pulls a
 * datastore from the stored provider on each call and constructs a new domain object. create wraps
 * a provider into a factory, and newInstance builds directly from a datastore the caller already
 * has.
 */
package com.talviren.radio.franceinter.android.domain.breakingnews;

import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreakingNewsDomain_Factory implements Factory<BreakingNewsDomain> {
  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  public BreakingNewsDomain_Factory(Provider<HighlightDatastore> highlightDatastoreProvider) {
    this.highlightDatastoreProvider = highlightDatastoreProvider;
  }

  @Override
  public BreakingNewsDomain get() {
    return new BreakingNewsDomain(highlightDatastoreProvider.get());
  }

  public static BreakingNewsDomain_Factory create(
      Provider<HighlightDatastore> highlightDatastoreProvider) {
    return new BreakingNewsDomain_Factory(highlightDatastoreProvider);
  }

  public static BreakingNewsDomain newInstance(HighlightDatastore highlightDatastore) {
    return new BreakingNewsDomain(highlightDatastore);
  }
}
