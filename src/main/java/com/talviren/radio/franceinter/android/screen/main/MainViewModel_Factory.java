/*
 * Builds MainViewModel instances for Dagger from four Providers: the UseCases bundle, the
 * AnalyticDomain, the LinkDto.Mapper and a CoroutineDispatcher. get() pulls one value from each
 * provider and hands them to newInstance, which calls the MainViewModel constructor directly.
 * create is the static way to wire a factory from providers.
 */
package com.talviren.radio.franceinter.android.screen.main;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.links.LinkDto;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainViewModel.UseCases> useCasesProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<LinkDto.Mapper> linkDtoMapperProvider;

  /**
   * The factory does not pick the dispatcher; it passes on whatever CoroutineDispatcher its
   * provider yields.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MainViewModel_Factory(Provider<MainViewModel.UseCases> useCasesProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<LinkDto.Mapper> linkDtoMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.analyticDomainProvider = analyticDomainProvider;
    this.linkDtoMapperProvider = linkDtoMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call asks each provider again, so whether instances are shared depends on how the
    // providers are scoped, not on this factory; the argument order must match the MainViewModel
    // constructor.
    return newInstance(useCasesProvider.get(), analyticDomainProvider.get(), linkDtoMapperProvider.get(), ioDispatcherProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<MainViewModel.UseCases> useCasesProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<LinkDto.Mapper> linkDtoMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MainViewModel_Factory(useCasesProvider, analyticDomainProvider, linkDtoMapperProvider, ioDispatcherProvider);
  }

  public static MainViewModel newInstance(MainViewModel.UseCases useCases,
      AnalyticDomain analyticDomain, LinkDto.Mapper linkDtoMapper, CoroutineDispatcher ioDispatcher) {
    return new MainViewModel(useCases, analyticDomain, linkDtoMapper, ioDispatcher);
  }
}
