/*
 * Fills the two injectable fields of a StarterActivity, an event bus and a start-context use case,
 * from Dagger providers. create forwards both providers to the constructor, which stores them
 * uncalled; injectMembers then gets one value from each and writes it through a static helper.
 */
package com.talviren.radio.franceinter.android.ui.activity;

import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StarterActivity_MembersInjector implements MembersInjector<StarterActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetAppStartContextUseCase> getAppStartContextUseCaseProvider;

  public StarterActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<GetAppStartContextUseCase> getAppStartContextUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.getAppStartContextUseCaseProvider = getAppStartContextUseCaseProvider;
  }

  public static MembersInjector<StarterActivity> create(Provider<EventBus> eventBusProvider,
      Provider<GetAppStartContextUseCase> getAppStartContextUseCaseProvider) {
    return new StarterActivity_MembersInjector(eventBusProvider, getAppStartContextUseCaseProvider);
  }

  /**
   * Sets the event bus before the use case; if the event bus provider throws, the use case field
   * stays unset.
   */
  @Override
  public void injectMembers(StarterActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectGetAppStartContextUseCase(instance, getAppStartContextUseCaseProvider.get());
  }

  /**
   * Plain field write with no null check; the field must be visible to this package for the
   * assignment to compile.
   */
  public static void injectEventBus(StarterActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGetAppStartContextUseCase(StarterActivity instance,
      GetAppStartContextUseCase getAppStartContextUseCase) {
    instance.getAppStartContextUseCase = getAppStartContextUseCase;
  }
}
