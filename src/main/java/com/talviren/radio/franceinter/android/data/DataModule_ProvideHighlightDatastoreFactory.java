/*
 * Builds a HighlightDatastore from three inputs, a Context, a PublicCruiser and a Gson, each held
 * behind a provider. get() resolves them in that order, and the static method forwards them to the
 * module's provideHighlightDatastore. A null result is rejected with a NullPointerException.
 */
package com.talviren.radio.franceinter.android.data;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideHighlightDatastoreFactory implements Factory<HighlightDatastore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PublicCruiser> publicCruiserProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get().
   */
  public DataModule_ProvideHighlightDatastoreFactory(DataModule module,
      Provider<Context> contextProvider, Provider<PublicCruiser> publicCruiserProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.publicCruiserProvider = publicCruiserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HighlightDatastore get() {
    // Resolution runs in the order Context, PublicCruiser, Gson, and it repeats on every call with
    // nothing cached here.
    return provideHighlightDatastore(module, contextProvider.get(), publicCruiserProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideHighlightDatastoreFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<PublicCruiser> publicCruiserProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideHighlightDatastoreFactory(module, contextProvider, publicCruiserProvider, gsonProvider);
  }

  /**
   * This static form lets a caller that already holds the three values run the module method
   * without building the factory.
   */
  public static HighlightDatastore provideHighlightDatastore(DataModule instance, Context context,
      PublicCruiser publicCruiser, Gson gson) {
    return Preconditions.checkNotNull(instance.provideHighlightDatastore(context, publicCruiser, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
