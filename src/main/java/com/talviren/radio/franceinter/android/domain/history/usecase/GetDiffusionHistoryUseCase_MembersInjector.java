/*
 * Fills the historyDomain field of an already built GetDiffusionHistoryUseCase. injectMembers
 * takes a value from the stored provider on each call, while the static injectHistoryDomain lets
 * the factory assign a value it has already obtained.
 */
package com.talviren.radio.franceinter.android.domain.history.usecase;

import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetDiffusionHistoryUseCase_MembersInjector implements MembersInjector<GetDiffusionHistoryUseCase> {
  private final Provider<HistoryDomain> historyDomainProvider;

  public GetDiffusionHistoryUseCase_MembersInjector(Provider<HistoryDomain> historyDomainProvider) {
    this.historyDomainProvider = historyDomainProvider;
  }

  public static MembersInjector<GetDiffusionHistoryUseCase> create(
      Provider<HistoryDomain> historyDomainProvider) {
    return new GetDiffusionHistoryUseCase_MembersInjector(historyDomainProvider);
  }

  @Override
  public void injectMembers(GetDiffusionHistoryUseCase instance) {
    injectHistoryDomain(instance, historyDomainProvider.get());
  }

  public static void injectHistoryDomain(GetDiffusionHistoryUseCase instance,
      HistoryDomain historyDomain) {
    // Plain field assignment, so injecting twice overwrites the earlier value.
    instance.historyDomain = historyDomain;
  }
}
