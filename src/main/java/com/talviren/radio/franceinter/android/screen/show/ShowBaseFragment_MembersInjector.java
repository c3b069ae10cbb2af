/*
 * Fills the three injectable fields of a ShowBaseFragment from Dagger providers. The providers are
 * captured once at construction. Each injectMembers call asks every provider for a value and hands
 * it to a static setter that writes the fragment's field directly, so those fields must be
 * non-private and visible from this package. The static setters can also be called on their own to
 * set a single field.
 */
package com.talviren.radio.franceinter.android.screen.show;

import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShowBaseFragment_MembersInjector implements MembersInjector<ShowBaseFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<InstanceDataManager> instanceDataManagerProvider;

  private final Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider;

  public ShowBaseFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.instanceDataManagerProvider = instanceDataManagerProvider;
    this.onCreateNewCastOptionMenuEventUseCaseProvider = onCreateNewCastOptionMenuEventUseCaseProvider;
  }

  public static MembersInjector<ShowBaseFragment> create(Provider<EventBus> eventBusProvider,
      Provider<InstanceDataManager> instanceDataManagerProvider,
      Provider<OnCreateNewCastOptionMenuEventUseCase> onCreateNewCastOptionMenuEventUseCaseProvider) {
    return new ShowBaseFragment_MembersInjector(eventBusProvider, instanceDataManagerProvider, onCreateNewCastOptionMenuEventUseCaseProvider);
  }

  @Override
  public void injectMembers(ShowBaseFragment instance) {
    // Fields are set in declaration order, and each provider's get() runs at call time. Whether
    // the fragment receives a shared or a fresh object depends on how the provider is scoped, not
    // on this class.
    injectEventBus(instance, eventBusProvider.get());
    injectInstanceDataManager(instance, instanceDataManagerProvider.get());
    injectOnCreateNewCastOptionMenuEventUseCase(instance, onCreateNewCastOptionMenuEventUseCaseProvider.get());
  }

  public static void injectEventBus(ShowBaseFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectInstanceDataManager(ShowBaseFragment instance,
      InstanceDataManager instanceDataManager) {
    instance.instanceDataManager = instanceDataManager;
  }

  public static void injectOnCreateNewCastOptionMenuEventUseCase(ShowBaseFragment instance,
      OnCreateNewCastOptionMenuEventUseCase onCreateNewCastOptionMenuEventUseCase) {
    instance.onCreateNewCastOptionMenuEventUseCase = onCreateNewCastOptionMenuEventUseCase;
  }
}
