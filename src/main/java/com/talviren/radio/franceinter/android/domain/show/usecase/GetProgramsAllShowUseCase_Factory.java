/*
 * Dagger factory that builds GetProgramsAllShowUseCase in two steps: it constructs the use case
 * with an EventBus from one provider, then sets its showDomain field from a second provider
 * through the members injector's static helper. create wraps the two providers in a factory, and
 * newInstance exposes the bare constructor call.
 */
package com.talviren.radio.franceinter.android.domain.show.usecase;

import com.talviren.radio.franceinter.android.domain.show.ShowDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class GetProgramsAllShowUseCase_Factory implements Factory<GetProgramsAllShowUseCase> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<ShowDomain> showDomainProvider;

    public GetProgramsAllShowUseCase_Factory(Provider<EventBus> eventBusProvider,
            Provider<ShowDomain> showDomainProvider) {
        this.eventBusProvider = eventBusProvider;
        this.showDomainProvider = showDomainProvider;
    }

    @Override
    public GetProgramsAllShowUseCase get() {
        GetProgramsAllShowUseCase instance = newInstance(eventBusProvider.get());
        // Field injection runs after construction, so the constructor itself never sees showDomain
        // set.
        GetProgramsAllShowUseCase_MembersInjector.injectShowDomain(instance, showDomainProvider.get());
        return instance;
    }

    public static GetProgramsAllShowUseCase_Factory create(Provider<EventBus> eventBusProvider,
            Provider<ShowDomain> showDomainProvider) {
        return new GetProgramsAllShowUseCase_Factory(eventBusProvider, showDomainProvider);
    }

    public static GetProgramsAllShowUseCase newInstance(EventBus eventBus) {
        return new GetProgramsAllShowUseCase(eventBus);
    }
}
