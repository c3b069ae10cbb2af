/*
 * Fills the historyDomain field of an already built SaveDiffusionHistoryUseCase. injectMembers
 * takes a value from the stored provider on each call, while the static injectHistoryDomain lets
 * the factory assign a value it has already obtained.
 */
package com.talviren.radio.franceinter.android.domain.history.usecase;

import com.talviren.radio.franceinter.android.domain.history.HistoryDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveDiffusionHistoryUseCase_MembersInjector implements MembersInjector<SaveDiffusionHistoryUseCase> {
  private final Provider<HistoryDomain> historyDomainProvider;

  public SaveDiffusionHistoryUseCase_MembersInjector(Provider<HistoryDomain> historyDomainProvider) {
    this.historyDomainProvider = historyDomainProvider;
  }

  public static MembersInjector<SaveDiffusionHistoryUseCase> create(
      Provider<HistoryDomain> historyDomainProvider) {
    return new SaveDiffusionHistoryUseCase_MembersInjector(historyDomainProvider);
  }

  @Override
  public void injectMembers(SaveDiffusionHistoryUseCase instance) {
    injectHistoryDomain(instance, historyDomainProvider.get());
  }

  public static void injectHistoryDomain(SaveDiffusionHistoryUseCase instance,
      HistoryDomain historyDomain) {
    // Plain field assignment, so injecting twice overwrites the earlier value.
    instance.historyDomain = historyDomain;
  }
}
