/*
 * Implements Dagger's MembersInjector for AlarmsHeaderView: injectMembers takes an EventBus from
 * the provider on each call and hands it to injectEventBus, which assigns the public eventBus
 * field directly, so that field must stay non-private.
 */
package com.talviren.radio.franceinter.android.ui.view.header;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlarmsHeaderView_MembersInjector implements MembersInjector<AlarmsHeaderView> {
  private final Provider<EventBus> eventBusProvider;

  public AlarmsHeaderView_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AlarmsHeaderView> create(Provider<EventBus> eventBusProvider) {
    return new AlarmsHeaderView_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AlarmsHeaderView instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(AlarmsHeaderView instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
