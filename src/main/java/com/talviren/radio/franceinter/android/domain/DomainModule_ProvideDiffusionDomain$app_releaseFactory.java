/*
 * Supplies a DiffusionDomain, the widest binding in this package, which the module assembles from
 * ten dependencies spanning Android context, event bus, embeds, markdown, diffusion and history
 * storage, favourite shows, server clock and a DTO mapper. The constructor and create() store the
 * module and ten providers in one fixed order. get() resolves each provider in that order and
 * passes the results through the static method to the module, whose result must not be null.
 * Because one input is itself a FavouriteShowDomain, building a DiffusionDomain can also trigger
 * the construction of that domain.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore;
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideDiffusionDomain$app_releaseFactory implements Factory<DiffusionDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocalEmbedDatastore> localEmbedDatastoreProvider;

  private final Provider<MarkdownRenderer> markdownRendererProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<DiffusionDatastore> diffusionDatastoreProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<FavouriteShowDomain> favouriteShowDomainProvider;

  private final Provider<ServerClockDomain> serverClockDomainProvider;

  /**
   * DiffusionDto.Mapper is a nested type of DiffusionDto; it arrives as its own binding rather
   * than being built here.
   */
  private final Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider;

  /**
   * The parameter order here, in create() and in the static method must stay aligned with the
   * module method, since get() forwards values by position. Adding a dependency means updating all
   * three signatures and the get() call.
   */
  public DomainModule_ProvideDiffusionDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.localEmbedDatastoreProvider = localEmbedDatastoreProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.diffusionDatastoreProvider = diffusionDatastoreProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.favouriteShowDomainProvider = favouriteShowDomainProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
    this.diffusionDtoMapperProvider = diffusionDtoMapperProvider;
  }

  @Override
  public DiffusionDomain get() {
    // Ten provider calls happen left to right on every get(). If the FavouriteShowDomain provider
    // is backed by the factory in this package, it in turn pulls a DiffusionRepository and a
    // ServerClockDomain, so one call here can fan out into several nested lookups.
    return provideDiffusionDomain$app_release(module, contextProvider.get(), eventBusProvider.get(), localEmbedDatastoreProvider.get(), markdownRendererProvider.get(), diffusionRepositoryProvider.get(), diffusionDatastoreProvider.get(), historyRepositoryProvider.get(), favouriteShowDomainProvider.get(), serverClockDomainProvider.get(), diffusionDtoMapperProvider.get());
  }

  public static DomainModule_ProvideDiffusionDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<LocalEmbedDatastore> localEmbedDatastoreProvider,
      Provider<MarkdownRenderer> markdownRendererProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<DiffusionDatastore> diffusionDatastoreProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<FavouriteShowDomain> favouriteShowDomainProvider,
      Provider<ServerClockDomain> serverClockDomainProvider,
      Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider) {
    return new DomainModule_ProvideDiffusionDomain$app_releaseFactory(module, contextProvider, eventBusProvider, localEmbedDatastoreProvider, markdownRendererProvider, diffusionRepositoryProvider, diffusionDatastoreProvider, historyRepositoryProvider, favouriteShowDomainProvider, serverClockDomainProvider, diffusionDtoMapperProvider);
  }

  public static DiffusionDomain provideDiffusionDomain$app_release(DomainModule instance,
      Context context, EventBus eventBus, LocalEmbedDatastore localEmbedDatastore,
      MarkdownRenderer markdownRenderer, DiffusionRepository diffusionRepository,
      DiffusionDatastore diffusionDatastore, HistoryRepository historyRepository,
      FavouriteShowDomain favouriteShowDomain, ServerClockDomain serverClockDomain,
      DiffusionDto.Mapper diffusionDtoMapper) {
    // The arguments are not null-checked here; only the module's return value is, and a null
    // result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDiffusionDomain$app_release(context, eventBus, localEmbedDatastore, markdownRenderer, diffusionRepository, diffusionDatastore, historyRepository, favouriteShowDomain, serverClockDomain, diffusionDtoMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
