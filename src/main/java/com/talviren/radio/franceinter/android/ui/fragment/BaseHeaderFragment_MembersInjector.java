/*
 * Injects the three values that BaseHeaderFragment inherits: the constructor or create stores
 * providers for the event bus, the instance data manager and the cast option-menu use case.
 * injectMembers then asks each provider for a value and passes it to the matching static setter in
 * BaseFragment_MembersInjector. No setters of its own are needed, because BaseHeaderFragment
 * declares no injected fields beyond those of BaseFragment.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseHeaderFragment_MembersInjector implements MembersInjector<BaseHeaderFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  public BaseHeaderFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
  }

  /**
   * Returns a new injector typed as the interface; it holds no cache, so two calls give
   * independent injectors over the same providers.
   */
  public static MembersInjector<BaseHeaderFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    return new BaseHeaderFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider);
  }

  /**
   * The providers are queried on every call, in the order event bus, data manager, cast use case;
   * if one throws, the remaining fields are left unset.
   */
  @Override
  public void injectMembers(BaseHeaderFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
  }
}
