/*
 * Supplies a TrackDomain to Dagger by delegating to DomainModule. Each get call draws an EventBus
 * and a TrackDatastore from their providers and hands them, with the module, to the static provide
 * helper. No instance is cached here, so whether callers share one TrackDomain depends on the
 * module and its scope.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.track.TrackDatastore;
import com.talviren.radio.franceinter.android.domain.track.TrackDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DomainModule_ProvideTrackDomain$app_releaseFactory implements Factory<TrackDomain> {
  private final DomainModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<TrackDatastore> trackDatastoreProvider;

  public DomainModule_ProvideTrackDomain$app_releaseFactory(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<TrackDatastore> trackDatastoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.trackDatastoreProvider = trackDatastoreProvider;
  }

  @Override
  public TrackDomain get() {
    // Both providers are asked on every call, in argument order, before the module method runs.
    return provideTrackDomain$app_release(module, eventBusProvider.get(), trackDatastoreProvider.get());
  }

  public static DomainModule_ProvideTrackDomain$app_releaseFactory create(DomainModule module,
      Provider<EventBus> eventBusProvider, Provider<TrackDatastore> trackDatastoreProvider) {
    return new DomainModule_ProvideTrackDomain$app_releaseFactory(module, eventBusProvider, trackDatastoreProvider);
  }

  public static TrackDomain provideTrackDomain$app_release(DomainModule module, EventBus eventBus,
      TrackDatastore trackDatastore) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the graph.
    return Preconditions.checkNotNull(module.provideTrackDomain$app_release(eventBus, trackDatastore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
