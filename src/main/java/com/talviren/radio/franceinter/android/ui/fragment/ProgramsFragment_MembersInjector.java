/*
 * Implements Dagger's MembersInjector for ProgramsFragment with five providers: three fill fields
 * declared in BaseFragment through BaseFragment_MembersInjector, and two fill the fragment's own
 * tracking use cases. injectMembers takes one value from each provider and assigns it straight to
 * a public field, base-class fields first. Unlike the day-page injector, it sets no event bus
 * field on the subclass, only the one in BaseFragment.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProgramsFragment_MembersInjector implements MembersInjector<com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  /**
   * Only the two tracking providers have setters in this class; the other three are handed to
   * BaseFragment_MembersInjector.
   */
  private final Provider<TrackProgramsByDayViewScreenUseCase> trackProgramsByDayViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  public ProgramsFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<TrackProgramsByDayViewScreenUseCase> trackProgramsByDayViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.trackProgramsByDayViewScreenUseCaseProvider = trackProgramsByDayViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
  }

  /**
   * Static factory that passes the five providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<ProgramsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<TrackProgramsByDayViewScreenUseCase> trackProgramsByDayViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider) {
    return new com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, trackProgramsByDayViewScreenUseCaseProvider, trackClickUseCaseProvider);
  }

  @Override
  public void injectMembers(com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment instance) {
    // Base-class fields are filled before the two subclass fields, matching the order used for
    // ProgramsDayPageFragment.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectTrackProgramsByDayViewScreenUseCase(instance, trackProgramsByDayViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
  }

  /**
   * Direct field assignment, so trackProgramsByDayViewScreenUseCase must stay non-private on
   * ProgramsFragment.
   */
  public static void injectTrackProgramsByDayViewScreenUseCase(
      com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment instance,
      TrackProgramsByDayViewScreenUseCase trackProgramsByDayViewScreenUseCase) {
    instance.trackProgramsByDayViewScreenUseCase = trackProgramsByDayViewScreenUseCase;
  }

  public static void injectTrackClickUseCase(
      com.talviren.radio.franceinter.android.ui.fragment.ProgramsFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }
}
