/*
 * Implements Dagger's MembersInjector for ProgramsDayPageFragment: it holds one Provider per
 * dependency and, in injectMembers, takes a value from each and writes it into a public field of
 * the fragment. The three base-class fields are filled first through BaseFragment_MembersInjector,
 * then the four fields declared by the fragment itself. The event bus provider is read twice, once
 * for the base-class field and once for the fragment's own eventBus field.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProgramsDayPageFragment_MembersInjector implements MembersInjector<com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * This provider and the cast use case provider only feed fields of BaseFragment; the fragment
   * declares no field of these types.
   */
  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<GetStepsForOneDayUseCase> getStepsForOneDayUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * Arguments are stored in the same order create takes them; swapping two of the same type would
   * silently put the wrong dependency into a field.
   */
  public ProgramsDayPageFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetStepsForOneDayUseCase> getStepsForOneDayUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.getStepsForOneDayUseCaseProvider = getStepsForOneDayUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  /**
   * Static factory that only forwards to the constructor with the arguments in the same order.
   */
  public static MembersInjector<ProgramsDayPageFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetStepsForOneDayUseCase> getStepsForOneDayUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, getStepsForOneDayUseCaseProvider, playerLaunchAodUseCaseProvider, trackClickUseCaseProvider);
  }

  @Override
  public void injectMembers(com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment instance) {
    // The base-class fields are set before the subclass fields, so BaseFragment's members are in
    // place by the time the fragment's own dependencies are assigned.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    // A second get call on the same provider; under JSR-330 semantics it returns the same object
    // only if the binding is scoped, otherwise the two eventBus fields may hold different
    // instances.
    injectEventBus(instance, eventBusProvider.get());
    injectGetStepsForOneDayUseCase(instance, getStepsForOneDayUseCaseProvider.get());
    injectPlayerLaunchAodUseCase(instance, playerLaunchAodUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
  }

  /**
   * Each setter writes a field directly, which requires these fields to be non-private on the
   * fragment; it can also be called alone to set one dependency.
   */
  public static void injectEventBus(
      com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGetStepsForOneDayUseCase(
      com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment instance,
      GetStepsForOneDayUseCase getStepsForOneDayUseCase) {
    instance.getStepsForOneDayUseCase = getStepsForOneDayUseCase;
  }

  public static void injectPlayerLaunchAodUseCase(
      com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment instance,
      PlayerLaunchAodUseCase playerLaunchAodUseCase) {
    instance.playerLaunchAodUseCase = playerLaunchAodUseCase;
  }

  public static void injectTrackClickUseCase(
      com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }
}
