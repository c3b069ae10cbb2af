/*
 * Supplies RatingMajorActionDoneUseCase to Dagger, giving it the EventBus from the stored
 * provider; get() resolves that provider each time, and newInstance lets a caller pass an EventBus
 * directly.
 */
package com.talviren.radio.franceinter.android.domain.rating.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RatingMajorActionDoneUseCase_Factory implements Factory<RatingMajorActionDoneUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public RatingMajorActionDoneUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RatingMajorActionDoneUseCase get() {
    return newInstance(eventBusProvider.get());
  }

  public static RatingMajorActionDoneUseCase_Factory create(
      Provider<EventBus> eventBusProvider) {
    return new RatingMajorActionDoneUseCase_Factory(eventBusProvider);
  }

  /**
   * The EventBus is passed on without checks, so a null reaches the use case constructor.
   */
  public static RatingMajorActionDoneUseCase newInstance(EventBus eventBus) {
    return new RatingMajorActionDoneUseCase(eventBus);
  }
}
