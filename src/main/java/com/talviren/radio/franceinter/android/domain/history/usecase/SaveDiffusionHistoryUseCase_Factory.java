/*
 * Dagger factory that builds SaveDiffusionHistoryUseCase in two steps: constructor injection with
 * the EventBus, then field injection of HistoryDomain through the members injector. get()
 * delegates to the static provideInstance, so each call asks both providers again and constructs a
 * new use case. create only wraps the providers, and newSaveDiffusionHistoryUseCase runs the
 * constructor alone.
 */
package com.talviren.radio.franceinter.android.domain.history.usecase;

import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SaveDiffusionHistoryUseCase_Factory implements Factory<SaveDiffusionHistoryUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<HistoryDomain> historyDomainProvider;

  public SaveDiffusionHistoryUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<HistoryDomain> historyDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.historyDomainProvider = historyDomainProvider;
  }

  @Override
  public SaveDiffusionHistoryUseCase get() {
    return provideInstance(eventBusProvider, historyDomainProvider);
  }

  public static SaveDiffusionHistoryUseCase provideInstance(Provider<EventBus> eventBusProvider,
      Provider<HistoryDomain> historyDomainProvider) {
    SaveDiffusionHistoryUseCase instance = new SaveDiffusionHistoryUseCase(eventBusProvider.get());
    // The field is filled only after construction, so the constructor body cannot use
    // historyDomain.
    SaveDiffusionHistoryUseCase_MembersInjector.injectHistoryDomain(instance, historyDomainProvider.get());
    return instance;
  }

  public static SaveDiffusionHistoryUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<HistoryDomain> historyDomainProvider) {
    return new SaveDiffusionHistoryUseCase_Factory(eventBusProvider, historyDomainProvider);
  }

  /**
   * The returned instance keeps historyDomain null until something injects it.
   */
  public static SaveDiffusionHistoryUseCase newSaveDiffusionHistoryUseCase(EventBus eventBus) {
    return new SaveDiffusionHistoryUseCase(eventBus);
  }
}
