/*
 * Supplies ResumePlayerUseCase objects that need only an EventBus. Unlike the PlayerDomain-based
 * use case factories here, no member injection follows construction.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ResumePlayerUseCase_Factory implements Factory<ResumePlayerUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public ResumePlayerUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ResumePlayerUseCase get() {
    // The provider is asked once per get(), so whether the EventBus is shared depends on its
    // binding.
    return newInstance(eventBusProvider.get());
  }

  public static ResumePlayerUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new ResumePlayerUseCase_Factory(eventBusProvider);
  }

  public static ResumePlayerUseCase newInstance(EventBus eventBus) {
    return new ResumePlayerUseCase(eventBus);
  }
}
