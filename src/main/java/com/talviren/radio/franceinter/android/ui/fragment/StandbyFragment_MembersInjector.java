/*
 * Fills the dependency fields of a StandbyFragment. Seven providers are stored at construction.
 * injectMembers pulls one value from each provider, sets the three base fragment members through
 * BaseFragment_MembersInjector, and then sets the four standby-preference and tracking fields
 * through the static inject methods. Unlike the search injector, this one reads the event bus
 * provider once per injection, only for the base field.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no state but the seven providers, so a single instance can inject any number of fragments.
 * Each call reads every provider again.
 */
public final class StandbyFragment_MembersInjector implements MembersInjector<StandbyFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<GetStandbyPreferenceUseCase> getStandbyPreferenceUseCaseProvider;

  private final Provider<SetStandbyPreferenceActivatedUseCase> setStandbyPreferenceActivatedUseCaseProvider;

  private final Provider<SetStandbyPreferenceTimeMillisUseCase> setStandbyPreferenceTimeMillisUseCaseProvider;

  private final Provider<TrackStandbyViewScreenUseCase> trackStandbyViewScreenUseCaseProvider;

  /**
   * Providers are stored without null checks; a null one is only noticed when injectMembers calls
   * get() on it and throws a NullPointerException.
   */
  public StandbyFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetStandbyPreferenceUseCase> getStandbyPreferenceUseCaseProvider,
      Provider<SetStandbyPreferenceActivatedUseCase> setStandbyPreferenceActivatedUseCaseProvider,
      Provider<SetStandbyPreferenceTimeMillisUseCase> setStandbyPreferenceTimeMillisUseCaseProvider,
      Provider<TrackStandbyViewScreenUseCase> trackStandbyViewScreenUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.getStandbyPreferenceUseCaseProvider = getStandbyPreferenceUseCaseProvider;
    this.setStandbyPreferenceActivatedUseCaseProvider = setStandbyPreferenceActivatedUseCaseProvider;
    this.setStandbyPreferenceTimeMillisUseCaseProvider = setStandbyPreferenceTimeMillisUseCaseProvider;
    this.trackStandbyViewScreenUseCaseProvider = trackStandbyViewScreenUseCaseProvider;
  }

  /**
   * Passes its arguments in unchanged order to the constructor and returns the injector typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<StandbyFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<GetStandbyPreferenceUseCase> getStandbyPreferenceUseCaseProvider,
      Provider<SetStandbyPreferenceActivatedUseCase> setStandbyPreferenceActivatedUseCaseProvider,
      Provider<SetStandbyPreferenceTimeMillisUseCase> setStandbyPreferenceTimeMillisUseCaseProvider,
      Provider<TrackStandbyViewScreenUseCase> trackStandbyViewScreenUseCaseProvider) {
    return new StandbyFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, getStandbyPreferenceUseCaseProvider, setStandbyPreferenceActivatedUseCaseProvider, setStandbyPreferenceTimeMillisUseCaseProvider, trackStandbyViewScreenUseCaseProvider);
  }

  /**
   * Base members come first, then the standby fields in field order. Every get() runs on each
   * injection, so unscoped bindings hand each fragment new use-case objects.
   */
  @Override
  public void injectMembers(StandbyFragment instance) {
    // The only read of the event bus provider in this injector. StandbyFragment receives no second
    // event bus field from this class.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    // One reader and two separate writers of the standby preference are injected. The flag and the
    // time in milliseconds are set through distinct use cases.
    injectGetStandbyPreferenceUseCase(instance, getStandbyPreferenceUseCaseProvider.get());
    injectSetStandbyPreferenceActivatedUseCase(instance, setStandbyPreferenceActivatedUseCaseProvider.get());
    injectSetStandbyPreferenceTimeMillisUseCase(instance, setStandbyPreferenceTimeMillisUseCaseProvider.get());
    injectTrackStandbyViewScreenUseCase(instance, trackStandbyViewScreenUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null value from
   * the provider is stored without complaint.
   */
  public static void injectGetStandbyPreferenceUseCase(StandbyFragment instance,
      GetStandbyPreferenceUseCase getStandbyPreferenceUseCase) {
    instance.getStandbyPreferenceUseCase = getStandbyPreferenceUseCase;
  }

  /**
   * Can be called alone, for example by another injector, and overwrites any use case already
   * stored in the field.
   */
  public static void injectSetStandbyPreferenceActivatedUseCase(StandbyFragment instance,
      SetStandbyPreferenceActivatedUseCase setStandbyPreferenceActivatedUseCase) {
    instance.setStandbyPreferenceActivatedUseCase = setStandbyPreferenceActivatedUseCase;
  }

  public static void injectSetStandbyPreferenceTimeMillisUseCase(StandbyFragment instance,
      SetStandbyPreferenceTimeMillisUseCase setStandbyPreferenceTimeMillisUseCase) {
    instance.setStandbyPreferenceTimeMillisUseCase = setStandbyPreferenceTimeMillisUseCase;
  }

  /**
   * Set last, after the preference use cases, so all standby dependencies are in place before the
   * tracking one.
   */
  public static void injectTrackStandbyViewScreenUseCase(StandbyFragment instance,
      TrackStandbyViewScreenUseCase trackStandbyViewScreenUseCase) {
    instance.trackStandbyViewScreenUseCase = trackStandbyViewScreenUseCase;
  }
}
