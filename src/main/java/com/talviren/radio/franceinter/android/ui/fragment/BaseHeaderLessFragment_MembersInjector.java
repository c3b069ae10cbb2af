/*
 * Injects BaseHeaderLessFragment with only the three values that BaseFragment declares, because
 * this subclass adds no injected fields of its own. The providers are kept from construction
 * onward. On each injectMembers call every provider is asked for a value, which is handed to
 * BaseFragment_MembersInjector's static setter for that field, so the base-class assignment logic
 * lives in one place.
 */
package com.talviren.radio.franceinter.android.ui.fragment;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseHeaderLessFragment_MembersInjector implements MembersInjector<BaseHeaderLessFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  /**
   * Stores the providers without calling them, so a provider that cannot yet supply a value only
   * fails later, inside injectMembers.
   */
  public BaseHeaderLessFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
  }

  public static MembersInjector<BaseHeaderLessFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    return new BaseHeaderLessFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider);
  }

  /**
   * Assigns the event bus, then the data manager, then the cast use case; if a provider throws,
   * the fields after it are left unset on the fragment.
   */
  @Override
  public void injectMembers(BaseHeaderLessFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
  }
}
