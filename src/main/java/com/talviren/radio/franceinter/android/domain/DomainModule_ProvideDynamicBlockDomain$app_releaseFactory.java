/*
 * Supplies a DynamicBlockDomain that the module builds from an event bus, a dynamic block
 * datastore, the history and diffusion repositories, a highlight datastore and a
 * ServerClockDomain. Unlike the article and diffusion bindings, it takes no Context. The factory
 * stores the module and six providers. get() resolves them in declaration order and forwards the
 * values through the static method, which turns a null module result into a NullPointerException.
 * No instance is retained between get() calls.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.dynamicblock.DynamicBlockDatastore;
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.dynamicblock.DynamicBlockDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideDynamicBlockDomain$app_releaseFactory implements Factory<DynamicBlockDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DynamicBlockDatastore> dynamicBlockDatastoreProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  private final Provider<ServerClockDomain> serverClockDomainProvider;

  /**
   * Parameter order is positional throughout: the constructor, create(), get(), the static method
   * and the module method all list event bus, datastore, history, diffusion, highlight and server
   * clock in that sequence.
   */
  public DomainModule_ProvideDynamicBlockDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<DynamicBlockDatastore> dynamicBlockDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.dynamicBlockDatastoreProvider = dynamicBlockDatastoreProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.highlightDatastoreProvider = highlightDatastoreProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
  }

  @Override
  public DynamicBlockDomain get() {
    // Each get() performs six provider lookups. An exception from any provider, for example the
    // ServerClockDomain one, propagates out before the module method runs.
    return provideDynamicBlockDomain$app_release(module, eventBusProvider.get(), dynamicBlockDatastoreProvider.get(), historyRepositoryProvider.get(), diffusionRepositoryProvider.get(), highlightDatastoreProvider.get(), serverClockDomainProvider.get());
  }

  public static DomainModule_ProvideDynamicBlockDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider,
      Provider<DynamicBlockDatastore> dynamicBlockDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    return new DomainModule_ProvideDynamicBlockDomain$app_releaseFactory(module, eventBusProvider, dynamicBlockDatastoreProvider, historyRepositoryProvider, diffusionRepositoryProvider, highlightDatastoreProvider, serverClockDomainProvider);
  }

  /**
   * Callers that already hold the six dependencies can use this directly and skip the providers.
   * The module instance is still required because the provider method is an instance method.
   */
  public static DynamicBlockDomain provideDynamicBlockDomain$app_release(DomainModule instance,
      EventBus eventBus, DynamicBlockDatastore dynamicBlockDatastore,
      HistoryRepository historyRepository, DiffusionRepository diffusionRepository,
      HighlightDatastore highlightDatastore, ServerClockDomain serverClockDomain) {
    return Preconditions.checkNotNull(instance.provideDynamicBlockDomain$app_release(eventBus, dynamicBlockDatastore, historyRepository, diffusionRepository, highlightDatastore, serverClockDomain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
