/*
 * Supplies a SearchDomain that the DomainModule assembles from five inputs: an EventBus, the
 * search and popular-search datastores, a ServerClockDomain and a DiffusionRepository. The
 * providers are stored at construction and queried only inside get(), once each per call, so this
 * class caches neither the SearchDomain nor its inputs. The result passes a null check before it
 * is returned. ServerClockDomain is also produced by a factory in this package, so the lookup here
 * may in turn run that factory's module call.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.popularsearch.PopularSearchDatastore;
import com.talviren.radio.franceinter.android.data.search.SearchDatastore;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.search.SearchDomain;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideSearchDomain$app_releaseFactory implements Factory<SearchDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SearchDatastore> searchDatastoreProvider;

  private final Provider<PopularSearchDatastore> popularSearchDatastoreProvider;

  private final Provider<ServerClockDomain> serverClockDomainProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  /**
   * Keeps the module and the providers in fields without validating them. Nothing is resolved
   * here, which lets the factory be wired before any of its inputs has been built.
   */
  public DomainModule_ProvideSearchDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<SearchDatastore> searchDatastoreProvider,
      Provider<PopularSearchDatastore> popularSearchDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.searchDatastoreProvider = searchDatastoreProvider;
    this.popularSearchDatastoreProvider = popularSearchDatastoreProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
  }

  @Override
  public SearchDomain get() {
    // Arguments are evaluated left to right, so the EventBus is resolved first and the
    // DiffusionRepository last. An exception from any provider stops the remaining lookups and
    // skips the module call.
    return provideSearchDomain$app_release(module, eventBusProvider.get(), searchDatastoreProvider.get(), popularSearchDatastoreProvider.get(), serverClockDomainProvider.get(), diffusionRepositoryProvider.get());
  }

  public static DomainModule_ProvideSearchDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<SearchDatastore> searchDatastoreProvider,
      Provider<PopularSearchDatastore> popularSearchDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    return new DomainModule_ProvideSearchDomain$app_releaseFactory(module, eventBusProvider, searchDatastoreProvider, popularSearchDatastoreProvider, serverClockDomainProvider, diffusionRepositoryProvider);
  }

  /**
   * Forwards the five inputs to the module in the same order. A null result raises a
   * NullPointerException instead of reaching the caller.
   */
  public static SearchDomain provideSearchDomain$app_release(DomainModule instance,
      EventBus eventBus, SearchDatastore searchDatastore,
      PopularSearchDatastore popularSearchDatastore, ServerClockDomain serverClockDomain,
      DiffusionRepository diffusionRepository) {
    return Preconditions.checkNotNull(instance.provideSearchDomain$app_release(eventBus, searchDatastore, popularSearchDatastore, serverClockDomain, diffusionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
