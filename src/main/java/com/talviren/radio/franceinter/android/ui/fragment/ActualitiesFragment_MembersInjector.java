/*
 * Fills the injectable fields of an ActualitiesFragment from the providers it was built with.
 * injectMembers first sets the three fields declared on the base fragment through
 * BaseFragment_MembersInjector, then the four use case fields of this fragment, calling get() on
 * each provider once per injection. The static inject methods assign the fragment's public fields
 * directly, so each can also be used on its own.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ActualitiesFragment_MembersInjector implements MembersInjector<ActualitiesFragment> {
  /**
   * One provider per injected field: the first three feed the base fragment, the last four this
   * fragment.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase>
      onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<GetActualitiesBySectionUseCase> getActualitiesByStationUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<TrackActualityViewScreenUseCase> trackActualityViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ActualitiesFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase>
          onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetActualitiesBySectionUseCase> getActualitiesByStationUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackActualityViewScreenUseCase> trackActualityViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.getActualitiesByStationUseCaseProvider = getActualitiesByStationUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.trackActualityViewScreenUseCaseProvider = trackActualityViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  /**
   * Factory that simply forwards its providers, in the same order, to the constructor.
   */
  public static MembersInjector<ActualitiesFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase>
          onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetActualitiesBySectionUseCase> getActualitiesByStationUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackActualityViewScreenUseCase> trackActualityViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new ActualitiesFragment_MembersInjector(
        eventBusProvider,
        instanceDataManagerProvider,
        onCreateNewCastOptionMenuEventUseCaseProvider,
        getActualitiesByStationUseCaseProvider,
        playerLaunchAodUseCaseProvider,
        trackActualityViewScreenUseCaseProvider,
        trackClickUseCaseProvider);
  }

  /**
   * Base fields are set before this fragment's own fields, matching the order the superclass
   * members come first.
   */
  @Override
  public void injectMembers(ActualitiesFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectGetActualitiesByStationUseCase(instance, getActualitiesByStationUseCaseProvider.get());
    injectPlayerLaunchAodUseCase(instance, playerLaunchAodUseCaseProvider.get());
    injectTrackActualityViewScreenUseCase(instance, trackActualityViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
  }

  /**
   * Sets the field the fragment uses for both first-page and next-page requests.
   */
  public static void injectGetActualitiesByStationUseCase(
      ActualitiesFragment instance, GetActualitiesBySectionUseCase getActualitiesByStationUseCase) {
    instance.getActualitiesByStationUseCase = getActualitiesByStationUseCase;
  }

  /**
   * Sets the use case the fragment calls to start playback of a diffusion with its playlist.
   */
  public static void injectPlayerLaunchAodUseCase(
      ActualitiesFragment instance, PlayerLaunchAodUseCase playerLaunchAodUseCase) {
    instance.playerLaunchAodUseCase = playerLaunchAodUseCase;
  }

  /**
   * Sets the use case called from trackScreen with the theme title.
   */
  public static void injectTrackActualityViewScreenUseCase(
      ActualitiesFragment instance,
      TrackActualityViewScreenUseCase trackActualityViewScreenUseCase) {
    instance.trackActualityViewScreenUseCase = trackActualityViewScreenUseCase;
  }

  /**
   * Sets the use case used for every click tracked by the fragment's item and play handlers.
   */
  public static void injectTrackClickUseCase(
      ActualitiesFragment instance, TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }
}
