/*
 * Builds GetArticleBodyUseCase instances, taking the EventBus from a stored Provider. get asks the
 * provider again on every call and returns a new use case each time. create only wraps a provider
 * in a factory, and newInstance skips the provider and uses a bus supplied directly.
 */
package com.talviren.radio.franceinter.android.domain.article.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetArticleBodyUseCase_Factory implements Factory<GetArticleBodyUseCase> {
  private final Provider<EventBus> eventBusProvider;

  public GetArticleBodyUseCase_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GetArticleBodyUseCase get() {
    return new GetArticleBodyUseCase(eventBusProvider.get());
  }

  public static GetArticleBodyUseCase_Factory create(Provider<EventBus> eventBusProvider) {
    return new GetArticleBodyUseCase_Factory(eventBusProvider);
  }

  public static GetArticleBodyUseCase newInstance(EventBus eventBus) {
    return new GetArticleBodyUseCase(eventBus);
  }
}
