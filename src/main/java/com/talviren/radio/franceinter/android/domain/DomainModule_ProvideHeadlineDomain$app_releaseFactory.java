/*
 * Supplies a HeadlineDomain to the dependency graph by taking one value from each of eight
 * providers and passing them, with the stored DomainModule, to the module's
 * provideHeadlineDomain$app_release method. The constructor and create only store references, so
 * no dependency is resolved until get runs. The static provide method is the one place that calls
 * the module and rejects a null result. Anything else can call that method directly when it
 * already holds all eight dependencies.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHeadlineDomain$app_releaseFactory implements Factory<HeadlineDomain> {
  /**
   * The same module object is used on every get call; only its instance method decides how the
   * HeadlineDomain is built from the arguments.
   */
  private final DomainModule module;

  /**
   * The provider fields are queried only inside get and never at construction, so building this
   * factory does not create any dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<ActualityDatastore> actualityDatastoreProvider;

  private final Provider<ServerClockDomain> serverClockDomainProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  public DomainModule_ProvideHeadlineDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.highlightDatastoreProvider = highlightDatastoreProvider;
    this.actualityDomainProvider = actualityDomainProvider;
    this.actualityDatastoreProvider = actualityDatastoreProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
  }

  /**
   * Each call resolves all eight providers again and calls the module again. Whether callers share
   * one HeadlineDomain therefore depends on the providers, on the module and on how this factory
   * is used, not on this class. Arguments are evaluated left to right, from Context first to
   * DiffusionRepository last. If one provider throws, the later ones are not queried and the
   * module is never reached.
   */
  @Override
  public HeadlineDomain get() {
    return provideHeadlineDomain$app_release(module, contextProvider.get(), highlightDatastoreProvider.get(), actualityDomainProvider.get(), actualityDatastoreProvider.get(), serverClockDomainProvider.get(), remoteConfigDatastoreProvider.get(), historyRepositoryProvider.get(), diffusionRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with no checks of its own: a null provider only shows
   * up as a NullPointerException when get dereferences it.
   */
  public static DomainModule_ProvideHeadlineDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    return new DomainModule_ProvideHeadlineDomain$app_releaseFactory(module, contextProvider, highlightDatastoreProvider, actualityDomainProvider, actualityDatastoreProvider, serverClockDomainProvider, remoteConfigDatastoreProvider, historyRepositoryProvider, diffusionRepositoryProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying the quoted
   * message, so null never leaves this method. A non-null result is returned unchanged.
   */
  public static HeadlineDomain provideHeadlineDomain$app_release(DomainModule instance,
      Context context, HighlightDatastore highlightDatastore, ActualityDomain actualityDomain,
      ActualityDatastore actualityDatastore, ServerClockDomain serverClockDomain,
      RemoteConfigDatastore remoteConfigDatastore, HistoryRepository historyRepository,
      DiffusionRepository diffusionRepository) {
    return Preconditions.checkNotNull(instance.provideHeadlineDomain$app_release(context, highlightDatastore, actualityDomain, actualityDatastore, serverClockDomain, remoteConfigDatastore, historyRepository, diffusionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
