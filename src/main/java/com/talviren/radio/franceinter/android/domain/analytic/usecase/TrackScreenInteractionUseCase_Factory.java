/*
 * Dagger factory for TrackScreenInteractionUseCase. get builds the use case from an EventBus, a
 * TrackInteractionRepository and a BatchRepository. It then sets the TrackClickUseCase field
 * through TrackScreenInteractionUseCase_MembersInjector. The click use case is the only dependency
 * delivered as a field, so the constructor runs before that value is on the instance. Each
 * provider is read once per get.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository;
import com.talviren.radio.franceinter.android.domain.track.TrackInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TrackScreenInteractionUseCase_Factory implements Factory<TrackScreenInteractionUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TrackInteractionRepository> trackingScreenInteractionRepositoryProvider;

  private final Provider<BatchRepository> batchRepositoryProvider;

  /**
   * Read after construction, unlike the other three providers, and fed to the members injector
   * rather than to the constructor.
   */
  private final Provider<TrackClickUseCase> trackingClickUseCaseProvider;

  public TrackScreenInteractionUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<TrackInteractionRepository> trackingScreenInteractionRepositoryProvider,
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<TrackClickUseCase> trackingClickUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.trackingScreenInteractionRepositoryProvider = trackingScreenInteractionRepositoryProvider;
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.trackingClickUseCaseProvider = trackingClickUseCaseProvider;
  }

  @Override
  public TrackScreenInteractionUseCase get() {
    TrackScreenInteractionUseCase instance = newInstance(eventBusProvider.get(), trackingScreenInteractionRepositoryProvider.get(), batchRepositoryProvider.get());
    // The order matters because the field can only be set on an object that already exists. Any
    // code in the constructor sees it unset.
    TrackScreenInteractionUseCase_MembersInjector.injectTrackingClickUseCase(instance, trackingClickUseCaseProvider.get());
    return instance;
  }

  public static TrackScreenInteractionUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<TrackInteractionRepository> trackingScreenInteractionRepositoryProvider,
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<TrackClickUseCase> trackingClickUseCaseProvider) {
    return new TrackScreenInteractionUseCase_Factory(eventBusProvider, trackingScreenInteractionRepositoryProvider, batchRepositoryProvider, trackingClickUseCaseProvider);
  }

  /**
   * Takes only the three constructor dependencies. A use case built here lacks its click use case
   * until injectTrackingClickUseCase or injectMembers is called on it.
   */
  public static TrackScreenInteractionUseCase newInstance(EventBus eventBus,
      TrackInteractionRepository trackingScreenInteractionRepository,
      BatchRepository batchRepository) {
    return new TrackScreenInteractionUseCase(eventBus, trackingScreenInteractionRepository, batchRepository);
  }
}
