/*
 * Fills the injectable fields of an AlarmsFragment. The constructor stores six Providers, and
 * injectMembers takes one value from each and assigns it. The first three values go through
 * BaseFragment_MembersInjector helpers for fields on the base fragment. The last three are written
 * straight into AlarmsFragment fields by the static inject methods. Because they are assigned
 * directly, those fields cannot be private.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.alarm.usecase.AddNewAlarmUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackAlarmsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlarmsFragment_MembersInjector implements MembersInjector<AlarmsFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call resolves its dependencies
   * when it runs, with whatever scoping the graph gives each binding.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<AddNewAlarmUseCase> addNewAlarmUseCaseProvider;

  /**
   * Providers are stored as given, without null checks; a null Provider fails only when
   * injectMembers calls get() on it.
   */
  public AlarmsFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<AddNewAlarmUseCase> addNewAlarmUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.trackAlarmsViewScreenUseCaseProvider = trackAlarmsViewScreenUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.addNewAlarmUseCaseProvider = addNewAlarmUseCaseProvider;
  }

  /**
   * Only wraps the constructor; the argument order must match the constructor's, since all six
   * Providers differ only by their type parameter.
   */
  public static MembersInjector<AlarmsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<TrackAlarmsViewScreenUseCase> trackAlarmsViewScreenUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<AddNewAlarmUseCase> addNewAlarmUseCaseProvider) {
    return new AlarmsFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, trackAlarmsViewScreenUseCaseProvider, trackClickUseCaseProvider, addNewAlarmUseCaseProvider);
  }

  @Override
  public void injectMembers(AlarmsFragment instance) {
    // Base-fragment fields are filled before the fragment's own fields. The Provider.get() calls
    // run in this order, which fixes which dependency is built first when none exists yet.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectTrackAlarmsViewScreenUseCase(instance, trackAlarmsViewScreenUseCaseProvider.get());
    injectTrackClickUseCase(instance, trackClickUseCaseProvider.get());
    injectAddNewAlarmUseCase(instance, addNewAlarmUseCaseProvider.get());
  }

  /**
   * Each static setter lets other code set one field without building the injector; the value is
   * assigned as given, so a null leaves the field null.
   */
  public static void injectTrackAlarmsViewScreenUseCase(AlarmsFragment instance,
      TrackAlarmsViewScreenUseCase trackAlarmsViewScreenUseCase) {
    instance.trackAlarmsViewScreenUseCase = trackAlarmsViewScreenUseCase;
  }

  public static void injectTrackClickUseCase(AlarmsFragment instance,
      TrackClickUseCase trackClickUseCase) {
    instance.trackClickUseCase = trackClickUseCase;
  }

  public static void injectAddNewAlarmUseCase(AlarmsFragment instance,
      AddNewAlarmUseCase addNewAlarmUseCase) {
    instance.addNewAlarmUseCase = addNewAlarmUseCase;
  }
}
