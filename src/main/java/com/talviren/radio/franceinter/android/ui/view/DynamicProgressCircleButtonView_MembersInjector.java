/*
 * Fills the button view's eventBus field. injectMembers asks the provider for an EventBus on every
 * call and hands it to the static injectEventBus, which writes the public field directly. create
 * is a static shorthand for the constructor.
 */
package com.talviren.radio.franceinter.android.ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DynamicProgressCircleButtonView_MembersInjector implements MembersInjector<DynamicProgressCircleButtonView> {
  private final Provider<EventBus> eventBusProvider;

  public DynamicProgressCircleButtonView_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DynamicProgressCircleButtonView> create(
      Provider<EventBus> eventBusProvider) {
    return new DynamicProgressCircleButtonView_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DynamicProgressCircleButtonView instance) {
    // The provider decides whether the same EventBus comes back each time.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(DynamicProgressCircleButtonView instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
