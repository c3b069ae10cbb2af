/*
 * Supplies a FavouriteShowDomain that the module builds from an event bus, a context, a diffusion
 * repository, the favourite-show and show datastores and a ServerClockDomain. The factory keeps
 * the module and six providers. Each get() resolves them and forwards the values through the
 * static method, which calls the module and throws on a null result. The DiffusionDomain factory
 * in this package takes a FavouriteShowDomain provider, so this binding can be one of its inputs.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.data.show.ShowDatastore;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideFavouriteShowDomain$app_releaseFactory implements Factory<FavouriteShowDomain> {
  private final DomainModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider;

  private final Provider<ShowDatastore> showDatastoreProvider;

  private final Provider<ServerClockDomain> serverClockDomainProvider;

  /**
   * Here the event bus comes before the context, the reverse of the other factories in this
   * package that take both. Since values flow by position, keep this order in create(), get() and
   * the static method.
   */
  public DomainModule_ProvideFavouriteShowDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.favouriteShowDatastoreProvider = favouriteShowDatastoreProvider;
    this.showDatastoreProvider = showDatastoreProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
  }

  @Override
  public FavouriteShowDomain get() {
    // Resolves six providers left to right on every call. Nothing is cached here, so a fresh
    // lookup happens each time this factory is asked for a FavouriteShowDomain.
    return provideFavouriteShowDomain$app_release(module, eventBusProvider.get(), contextProvider.get(), diffusionRepositoryProvider.get(), favouriteShowDatastoreProvider.get(), showDatastoreProvider.get(), serverClockDomainProvider.get());
  }

  public static DomainModule_ProvideFavouriteShowDomain$app_releaseFactory create(
      DomainModule module, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<FavouriteShowDatastore> favouriteShowDatastoreProvider,
      Provider<ShowDatastore> showDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    return new DomainModule_ProvideFavouriteShowDomain$app_releaseFactory(module, eventBusProvider, contextProvider, diffusionRepositoryProvider, favouriteShowDatastoreProvider, showDatastoreProvider, serverClockDomainProvider);
  }

  public static FavouriteShowDomain provideFavouriteShowDomain$app_release(DomainModule instance,
      EventBus eventBus, Context context, DiffusionRepository diffusionRepository,
      FavouriteShowDatastore favouriteShowDatastore, ShowDatastore showDatastore,
      ServerClockDomain serverClockDomain) {
    // Only the module's result is null-checked; a null from it becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideFavouriteShowDomain$app_release(eventBus, context, diffusionRepository, favouriteShowDatastore, showDatastore, serverClockDomain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
