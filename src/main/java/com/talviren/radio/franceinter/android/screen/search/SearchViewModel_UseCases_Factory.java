/*
 * Assembles the SearchViewModel.UseCases bundle from nine providers, one for each use case type it
 * holds. create and the constructor only store the providers. get reads every one of them and
 * passes the results in a fixed order to newInstance, which calls the UseCases constructor. Adding
 * or removing a dependency means updating the fields, both parameter lists, get and newInstance
 * together, with the same order in each.
 */
package com.talviren.radio.franceinter.android.screen.search;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;
import com.talviren.radio.franceinter.android.domain.search.SearchUseCase;
import com.talviren.radio.franceinter.android.domain.searchhistory.SearchHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_UseCases_Factory implements Factory<SearchViewModel.UseCases> {
  /**
   * Each provider field is final and is read only inside get, so the providers sit unused until a
   * bundle is requested.
   */
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<SearchHistoryUseCase> searchHistoryUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * This field holds the HasDisplayedRFAppRedirectionUseCase provider under the name
   * hasDisplayedExitDialogUseCaseProvider. It feeds the sixth UseCases argument.
   */
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider;

  private final Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  /**
   * Stores the providers without calling them, so building this factory resolves none of the nine
   * dependencies.
   */
  public SearchViewModel_UseCases_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchHistoryUseCase> searchHistoryUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.searchHistoryUseCaseProvider = searchHistoryUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.trackRestrictedDiffusionUseCaseProvider = trackRestrictedDiffusionUseCaseProvider;
    this.trackSearchShowViewScreenUseCaseProvider = trackSearchShowViewScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
  }

  @Override
  public SearchViewModel.UseCases get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. The
    // DebugAppBuildConfigUseCase provider goes first and the TrackBatchPageUseCase provider goes
    // last, and any provider with side effects sees that order. Each call yields a new UseCases
    // object.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), restrictContentUseCaseProvider.get(), searchUseCaseProvider.get(), searchHistoryUseCaseProvider.get(), trackClickUseCaseProvider.get(), hasDisplayedExitDialogUseCaseProvider.get(), trackRestrictedDiffusionUseCaseProvider.get(), trackSearchShowViewScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get());
  }

  /**
   * This static alternative to the public constructor takes the same nine providers in the same
   * order and returns a new factory.
   */
  public static SearchViewModel_UseCases_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchHistoryUseCase> searchHistoryUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    return new SearchViewModel_UseCases_Factory(debugAppBuildConfigUseCaseProvider, restrictContentUseCaseProvider, searchUseCaseProvider, searchHistoryUseCaseProvider, trackClickUseCaseProvider, hasDisplayedExitDialogUseCaseProvider, trackRestrictedDiffusionUseCaseProvider, trackSearchShowViewScreenUseCaseProvider, trackBatchPageUseCaseProvider);
  }

  /**
   * Values reach the UseCases constructor by position alone. This parameter order must match that
   * constructor, and get must pass its values in the same order, because no names tie an argument
   * to its slot.
   */
  public static SearchViewModel.UseCases newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase,
      RestrictContentUseCase restrictContentUseCase, SearchUseCase searchUseCase,
      SearchHistoryUseCase searchHistoryUseCase, TrackClickUseCase trackClickUseCase,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase,
      TrackRestrictedDiffusionUseCase trackRestrictedDiffusionUseCase,
      TrackSearchShowViewScreenUseCase trackSearchShowViewScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase) {
    // Every argument is forwarded exactly as received, with no null checks or conversion in this
    // method.
    return new SearchViewModel.UseCases(debugAppBuildConfigUseCase, restrictContentUseCase, searchUseCase, searchHistoryUseCase, trackClickUseCase, hasDisplayedExitDialogUseCase, trackRestrictedDiffusionUseCase, trackSearchShowViewScreenUseCase, trackBatchPageUseCase);
  }
}
