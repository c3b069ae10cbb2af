/*
 * Injects an MvvmFragment's four members from providers held since construction. The event bus,
 * instance data manager and cast option-menu use case go through BaseFragment_MembersInjector's
 * static setters. The ViewModel factory goes through this class's own static setter, which
 * AlarmsFragment_MembersInjector also calls for AlarmsFragment instances.
 */
package com.talviren.radio.franceinter.android.screen.base;

import androidx.lifecycle.ViewModelProvider;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MvvmFragment_MembersInjector implements MembersInjector<MvvmFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MvvmFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<MvvmFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MvvmFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MvvmFragment instance) {
    // get() is called once per provider per injection. Members from the BaseFragment level are set
    // before the ViewModel factory, in the same order AlarmsFragment_MembersInjector uses.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so injectors of subclasses such as AlarmsFragment can reuse it.
   */
  public static void injectViewModelFactory(MvvmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so it must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
