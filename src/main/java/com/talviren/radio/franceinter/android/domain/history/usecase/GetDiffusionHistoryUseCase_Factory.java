/*
 * Dagger factory that builds GetDiffusionHistoryUseCase in two steps: constructor injection with
 * the EventBus, then field injection of HistoryDomain through the members injector. get()
 * delegates to the static provideInstance, so each call asks both providers again and constructs a
 * new use case. create only wraps the two providers, while newGetDiffusionHistoryUseCase runs the
 * constructor alone.
 */
package com.talviren.radio.franceinter.android.domain.history.usecase;

import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetDiffusionHistoryUseCase_Factory implements Factory<GetDiffusionHistoryUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<HistoryDomain> historyDomainProvider;

  public GetDiffusionHistoryUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<HistoryDomain> historyDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.historyDomainProvider = historyDomainProvider;
  }

  @Override
  public GetDiffusionHistoryUseCase get() {
    return provideInstance(eventBusProvider, historyDomainProvider);
  }

  public static GetDiffusionHistoryUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<HistoryDomain> historyDomainProvider) {
    GetDiffusionHistoryUseCase instance = new GetDiffusionHistoryUseCase(eventBusProvider.get());
    // The field is filled only after construction, so the constructor body cannot use
    // historyDomain.
    GetDiffusionHistoryUseCase_MembersInjector.injectHistoryDomain(instance, historyDomainProvider.get());
    return instance;
  }

  public static GetDiffusionHistoryUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<HistoryDomain> historyDomainProvider) {
    return new GetDiffusionHistoryUseCase_Factory(eventBusProvider, historyDomainProvider);
  }

  /**
   * The returned instance keeps historyDomain null until something injects it.
   */
  public static GetDiffusionHistoryUseCase newGetDiffusionHistoryUseCase(EventBus eventBus) {
    return new GetDiffusionHistoryUseCase(eventBus);
  }
}
