/*
 * Supplies a StepDomain that the DomainModule builds from an Android Context, an EventBus, the
 * diffusion and history repositories, a StepDatastore and a ServerClockDomain. As with the other
 * factories here, construction only stores the providers, and each get() resolves all six in order
 * before the module call. StepDomain is itself an input of the PlayerDomain factory, and
 * ServerClockDomain is an input here. When these factories are wired together, resolving a
 * PlayerDomain can therefore reach through this factory to the server clock one.
 */
package com.talviren.radio.franceinter.android.domain;

import android.content.Context;

import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideStepDomain$app_releaseFactory implements Factory<StepDomain> {
  private final DomainModule module;

  /**
   * Supplies the Android Context. Which Context it returns is decided by whatever backs this
   * provider, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<StepDatastore> stepDatastoreProvider;

  private final Provider<ServerClockDomain> serverClockDomainProvider;

  public DomainModule_ProvideStepDomain$app_releaseFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.stepDatastoreProvider = stepDatastoreProvider;
    this.serverClockDomainProvider = serverClockDomainProvider;
  }

  @Override
  public StepDomain get() {
    // The Context is obtained first and the ServerClockDomain last. If the history repository
    // provider throws, the datastore and clock providers are never called and the module is not
    // invoked.
    return provideStepDomain$app_release(module, contextProvider.get(), eventBusProvider.get(), diffusionRepositoryProvider.get(), historyRepositoryProvider.get(), stepDatastoreProvider.get(), serverClockDomainProvider.get());
  }

  public static DomainModule_ProvideStepDomain$app_releaseFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDomain> serverClockDomainProvider) {
    return new DomainModule_ProvideStepDomain$app_releaseFactory(module, contextProvider, eventBusProvider, diffusionRepositoryProvider, historyRepositoryProvider, stepDatastoreProvider, serverClockDomainProvider);
  }

  /**
   * Hands the six inputs to the module in parameter order and turns a null result into a
   * NullPointerException.
   */
  public static StepDomain provideStepDomain$app_release(DomainModule instance, Context context,
      EventBus eventBus, DiffusionRepository diffusionRepository,
      HistoryRepository historyRepository, StepDatastore stepDatastore,
      ServerClockDomain serverClockDomain) {
    return Preconditions.checkNotNull(instance.provideStepDomain$app_release(context, eventBus, diffusionRepository, historyRepository, stepDatastore, serverClockDomain), "Cannot return null from a non-@Nullable @Provides method");
  }
}
