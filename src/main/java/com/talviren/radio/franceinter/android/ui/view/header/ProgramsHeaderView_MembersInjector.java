/*
 * Implements Dagger's MembersInjector for ProgramsHeaderView: each injectMembers call fetches an
 * EventBus from the provider and passes it to injectEventBus, which writes the public eventBus
 * field directly, while the static create method only wraps the provider.
 */
package com.talviren.radio.franceinter.android.ui.view.header;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProgramsHeaderView_MembersInjector implements MembersInjector<ProgramsHeaderView> {
  private final Provider<EventBus> eventBusProvider;

  public ProgramsHeaderView_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProgramsHeaderView> create(Provider<EventBus> eventBusProvider) {
    return new ProgramsHeaderView_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ProgramsHeaderView instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ProgramsHeaderView instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
