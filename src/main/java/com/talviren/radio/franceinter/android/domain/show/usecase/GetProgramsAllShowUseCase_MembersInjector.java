/*
 * Dagger members injector that sets the showDomain field on an existing GetProgramsAllShowUseCase.
 * injectMembers pulls a ShowDomain from the stored provider and passes it to the static
 * injectShowDomain, which the factory also calls directly after construction.
 */
package com.talviren.radio.franceinter.android.domain.show.usecase;

import com.talviren.radio.franceinter.android.domain.show.ShowDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetProgramsAllShowUseCase_MembersInjector implements MembersInjector<GetProgramsAllShowUseCase> {
    private final Provider<ShowDomain> showDomainProvider;

    public GetProgramsAllShowUseCase_MembersInjector(Provider<ShowDomain> showDomainProvider) {
        this.showDomainProvider = showDomainProvider;
    }

    public static MembersInjector<GetProgramsAllShowUseCase> create(
            Provider<ShowDomain> showDomainProvider) {
        return new GetProgramsAllShowUseCase_MembersInjector(showDomainProvider);
    }

    @Override
    public void injectMembers(GetProgramsAllShowUseCase instance) {
        injectShowDomain(instance, showDomainProvider.get());
    }

    public static void injectShowDomain(GetProgramsAllShowUseCase instance, ShowDomain showDomain) {
        // The field must stay reachable from this package for this assignment to compile.
        instance.showDomain = showDomain;
    }
}
