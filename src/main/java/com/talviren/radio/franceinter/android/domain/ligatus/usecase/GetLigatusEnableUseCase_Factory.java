/*
 * Builds GetLigatusEnableUseCase objects for Dagger in two steps. The constructor receives the
 * EventBus, then the LigatusDomain field is set through the members injector's static method
 * before the object is returned.
 */
package com.talviren.radio.franceinter.android.domain.ligatus.usecase;

import com.talviren.radio.franceinter.android.domain.ligatus.LigatusDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetLigatusEnableUseCase_Factory implements Factory<GetLigatusEnableUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LigatusDomain> ligatusDomainProvider;

  public GetLigatusEnableUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<LigatusDomain> ligatusDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ligatusDomainProvider = ligatusDomainProvider;
  }

  @Override
  public GetLigatusEnableUseCase get() {
    GetLigatusEnableUseCase instance = newInstance(eventBusProvider.get());
    // Fetching LigatusDomain may construct it, and its constructor registers it on the bus. This
    // runs before get returns, so a listener is in place before exec can be called.
    GetLigatusEnableUseCase_MembersInjector.injectLigatusDomain(instance, ligatusDomainProvider.get());
    return instance;
  }

  public static GetLigatusEnableUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<LigatusDomain> ligatusDomainProvider) {
    return new GetLigatusEnableUseCase_Factory(eventBusProvider, ligatusDomainProvider);
  }

  /**
   * Only runs the constructor; code calling this directly must set ligatusDomain itself.
   */
  public static GetLigatusEnableUseCase newInstance(EventBus eventBus) {
    return new GetLigatusEnableUseCase(eventBus);
  }
}
