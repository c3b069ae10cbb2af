/*
 * Supplies an ActualityDomain to Dagger by delegating to DomainModule's provideaActualityDomain
 * method. The factory holds the module and five providers. Each get call draws one value from
 * every provider and passes all of them, with the module, to the static helper, which forwards
 * them to the module and refuses a null result. Nothing is cached here, so the scope set on the
 * module decides whether one ActualityDomain is shared.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideaActualityDomain$app_releaseFactory implements Factory<ActualityDomain> {
  /**
   * The module instance whose provide method actually builds the ActualityDomain.
   */
  private final DomainModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<HistoryRepository> historyRepositoryProvider;
  private final Provider<DiffusionRepository> diffusionRepositoryProvider;
  private final Provider<ActualityDatastore> actualityDatastoreProvider;
  /**
   * Together with the four providers above, these are the dependencies handed to the module in the
   * order the module method declares them.
   */
  private final Provider<ServerClockDomain> serverClockDomainProvider;

  public DomainModule_ProvideaActualityDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.actualityDatastoreProvider = actualityDatastoreProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
  }

  @Override
  public ActualityDomain get() {
    // The providers are resolved left to right on every call, so each dependency is fetched before
    // the module method runs; an unscoped provider may yield a new object each time.
    return provideaActualityDomain$app_release(module, eventBusProvider.get(), historyRepositoryProvider.get(), diffusionRepositoryProvider.get(), actualityDatastoreProvider.get(), serverClockDomainProvider.get());
  }

  public static DomainModule_ProvideaActualityDomain$app_releaseFactory create(
      DomainModule module, Provider<EventBus> eventBusProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    // Only stores the arguments; no provider is asked for a value until get is called.
    return new DomainModule_ProvideaActualityDomain$app_releaseFactory(module, eventBusProvider, historyRepositoryProvider, diffusionRepositoryProvider, actualityDatastoreProvider, serverClockDomainProvider);
  }

  public static ActualityDomain provideaActualityDomain$app_release(DomainModule module,
      EventBus eventBus, HistoryRepository historyRepository,
      DiffusionRepository diffusionRepository, ActualityDatastore actualityDatastore,
      ServerClockDomain serverClockDomain) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideaActualityDomain$app_release(eventBus, historyRepository, diffusionRepository, actualityDatastore, serverClockDomain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
