/*
 * Builds GetOutbrainRecommendationsUseCase instances for Dagger. get delegates to provideInstance,
 * which first runs constructor injection with the EventBus and then field injection of
 * OutbrainDomain through the members injector. Because of that order, the domain field is still
 * null while the constructor runs.
 */
package com.talviren.radio.franceinter.android.domain.outbrain.usecase;

import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetOutbrainRecommendationsUseCase_Factory implements Factory<GetOutbrainRecommendationsUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<OutbrainDomain> outbrainDomainProvider;

  public GetOutbrainRecommendationsUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<OutbrainDomain> outbrainDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.outbrainDomainProvider = outbrainDomainProvider;
  }

  @Override
  public GetOutbrainRecommendationsUseCase get() {
    return provideInstance(eventBusProvider, outbrainDomainProvider);
  }

  public static GetOutbrainRecommendationsUseCase provideInstance(
      Provider<EventBus> eventBusProvider, Provider<OutbrainDomain> outbrainDomainProvider) {
    // Each call asks both providers again, so whether instances share an EventBus or an
    // OutbrainDomain depends on how those providers are scoped.
    GetOutbrainRecommendationsUseCase instance = new GetOutbrainRecommendationsUseCase(eventBusProvider.get());
    GetOutbrainRecommendationsUseCase_MembersInjector.injectOutbrainDomain(instance, outbrainDomainProvider.get());
    return instance;
  }

  public static GetOutbrainRecommendationsUseCase_Factory create(
      Provider<EventBus> eventBusProvider, Provider<OutbrainDomain> outbrainDomainProvider) {
    return new GetOutbrainRecommendationsUseCase_Factory(eventBusProvider, outbrainDomainProvider);
  }

  /**
   * Only constructor injection happens here, so outbrainDomain stays null until a members injector
   * or the caller sets it.
   */
  public static GetOutbrainRecommendationsUseCase newGetOutbrainRecommendationsUseCase(
      EventBus eventBus) {
    return new GetOutbrainRecommendationsUseCase(eventBus);
  }
}
