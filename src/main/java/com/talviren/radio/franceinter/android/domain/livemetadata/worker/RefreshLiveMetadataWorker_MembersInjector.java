/*
 * Supplies the event bus to a RefreshLiveMetadataWorker by writing its eventBus field after the
 * worker has been created elsewhere.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.worker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RefreshLiveMetadataWorker_MembersInjector implements MembersInjector<RefreshLiveMetadataWorker> {
  private final Provider<EventBus> eventBusProvider;

  public RefreshLiveMetadataWorker_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RefreshLiveMetadataWorker> create(
      Provider<EventBus> eventBusProvider) {
    return new RefreshLiveMetadataWorker_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(RefreshLiveMetadataWorker instance) {
    // The provider is read once per call, so each injected worker gets whatever instance the
    // provider returns at that moment.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(RefreshLiveMetadataWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
