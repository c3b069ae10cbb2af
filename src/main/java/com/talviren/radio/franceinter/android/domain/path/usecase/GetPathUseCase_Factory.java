/*
 * Builds GetPathUseCase objects in two steps. newInstance constructs one from an EventBus, then
 * get() sets its pathDomain field through GetPathUseCase_MembersInjector before returning it.
 * create only stores the two providers, and each get() call asks each provider once.
 */
package com.talviren.radio.franceinter.android.domain.path.usecase;

import com.talviren.radio.franceinter.android.domain.path.PathDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetPathUseCase_Factory implements Factory<GetPathUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PathDomain> pathDomainProvider;

  public GetPathUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<PathDomain> pathDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.pathDomainProvider = pathDomainProvider;
  }

  @Override
  public GetPathUseCase get() {
    GetPathUseCase instance = newInstance(eventBusProvider.get());
    // This runs after construction, so the GetPathUseCase constructor cannot rely on pathDomain.
    // Calling newInstance alone does not set that field.
    GetPathUseCase_MembersInjector.injectPathDomain(instance, pathDomainProvider.get());
    return instance;
  }

  public static GetPathUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<PathDomain> pathDomainProvider) {
    return new GetPathUseCase_Factory(eventBusProvider, pathDomainProvider);
  }

  public static GetPathUseCase newInstance(EventBus eventBus) {
    return new GetPathUseCase(eventBus);
  }
}
