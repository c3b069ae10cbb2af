/*
 * Supplies DiffusionUseCase instances to Dagger from seven providers held in fields. Each get()
 * call asks every provider for a value and passes the values to newInstance, which always
 * constructs a new use case. Java evaluates arguments left to right, so the providers are queried
 * in constructor-parameter order. The static create method and the public constructor give the
 * same result. The constructor and newInstance both take their arguments in one fixed order, so
 * adding a dependency means changing the fields, constructor, create, newInstance and get
 * together.
 */
package com.talviren.radio.franceinter.android.domain.diffusion;

import android.content.Context;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionUseCase_Factory implements Factory<DiffusionUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<LocalEmbedDatastore> localEmbedDatastoreProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public DiffusionUseCase_Factory(Provider<Context> contextProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    this.contextProvider = contextProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.localEmbedDatastoreProvider = localEmbedDatastoreProvider;
  }

  /**
   * Static wrapper around the constructor; it adds no checks or caching.
   */
  public static DiffusionUseCase_Factory create(Provider<Context> contextProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider) {
    return new DiffusionUseCase_Factory(contextProvider, diffusionRepositoryProvider, buildConfigRepositoryProvider, favouriteShowDatastoreProvider, serverClockDatastoreProvider, markdownRendererProvider, localEmbedDatastoreProvider);
  }

  /**
   * Builds directly from ready values with no providers, for callers that resolve dependencies
   * themselves; the argument order must match the DiffusionUseCase constructor.
   */
  public static DiffusionUseCase newInstance(Context context,
      DiffusionRepository diffusionRepository, BuildConfigRepository buildConfigRepository,
      FavouriteShowDatastore favouriteShowDatastore, ServerClockDatastore serverClockDatastore,
      MarkdownRenderer markdownRenderer, LocalEmbedDatastore localEmbedDatastore) {
    return new DiffusionUseCase(context, diffusionRepository, buildConfigRepository, favouriteShowDatastore, serverClockDatastore, markdownRenderer, localEmbedDatastore);
  }

  @Override
  public DiffusionUseCase get() {
    // Each provider is queried once per call; whether two calls receive the same dependency object
    // depends on how that provider was bound, not on this class.
    return newInstance(contextProvider.get(), diffusionRepositoryProvider.get(), buildConfigRepositoryProvider.get(), favouriteShowDatastoreProvider.get(), serverClockDatastoreProvider.get(), markdownRendererProvider.get(), localEmbedDatastoreProvider.get());
  }
}
