/*
 * Assembles the TalviRenAppRedirectionViewModel.UseCases bundle, which
 * TalviRenAppRedirectionViewModel_Factory takes through a provider as one dependency. Five
 * providers are stored at construction, and get resolves each of them in turn and passes the
 * results to newInstance, which calls the UseCases constructor. The static create and newInstance
 * give the component two routes: one keeps providers for later resolution, the other takes use
 * cases that are already built.
 */
package com.talviren.radio.franceinter.android.screen.exit;

import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackExitRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackImpressionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.SetRFAppRedirectionDisplayedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the UseCases bundle for TalviRenAppRedirectionViewModel from five use-case providers.
 */
public final class TalviRenAppRedirectionViewModel_UseCases_Factory implements Factory<TalviRenAppRedirectionViewModel.UseCases> {
  /**
   * Despite the field name, this holds a provider of HasDisplayedRFAppRedirectionUseCase, and it
   * fills the first constructor slot.
   */
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<SetRFAppRedirectionDisplayedUseCase> setRFAppRedirectionDisplayedUseCaseProvider;

  /**
   * DiffusionUseCase is also requested by FavoritesViewModel_UseCases_Factory, and whether both
   * get the same instance depends on how its provider is bound.
   */
  private final Provider<DiffusionUseCase> diffusionUseCaseProvider;

  /**
   * The two tracking use cases occupy the last two slots, in this order.
   */
  private final Provider<TrackExitRestrictedDiffusionUseCase> trackExitRestrictedDiffusionUseCaseProvider;

  private final Provider<TrackImpressionUseCase> trackImpressionUseCaseProvider;

  public TalviRenAppRedirectionViewModel_UseCases_Factory(
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<SetRFAppRedirectionDisplayedUseCase> setRFAppRedirectionDisplayedUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<TrackExitRestrictedDiffusionUseCase> trackExitRestrictedDiffusionUseCaseProvider,
      Provider<TrackImpressionUseCase> trackImpressionUseCaseProvider) {
    // These are assignments only: a null provider is not rejected here and would throw
    // NullPointerException later at get.
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.setRFAppRedirectionDisplayedUseCaseProvider = setRFAppRedirectionDisplayedUseCaseProvider;
    this.diffusionUseCaseProvider = diffusionUseCaseProvider;
    this.trackExitRestrictedDiffusionUseCaseProvider = trackExitRestrictedDiffusionUseCaseProvider;
    this.trackImpressionUseCaseProvider = trackImpressionUseCaseProvider;
  }

  @Override
  public TalviRenAppRedirectionViewModel.UseCases get() {
    // Each call resolves all five providers left to right, so one get means five provider lookups
    // and one new UseCases object. A provider that throws aborts the call before the constructor
    // runs.
    return newInstance(hasDisplayedExitDialogUseCaseProvider.get(), setRFAppRedirectionDisplayedUseCaseProvider.get(), diffusionUseCaseProvider.get(), trackExitRestrictedDiffusionUseCaseProvider.get(), trackImpressionUseCaseProvider.get());
  }

  public static TalviRenAppRedirectionViewModel_UseCases_Factory create(
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<SetRFAppRedirectionDisplayedUseCase> setRFAppRedirectionDisplayedUseCaseProvider,
      Provider<DiffusionUseCase> diffusionUseCaseProvider,
      Provider<TrackExitRestrictedDiffusionUseCase> trackExitRestrictedDiffusionUseCaseProvider,
      Provider<TrackImpressionUseCase> trackImpressionUseCaseProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new TalviRenAppRedirectionViewModel_UseCases_Factory(hasDisplayedExitDialogUseCaseProvider, setRFAppRedirectionDisplayedUseCaseProvider, diffusionUseCaseProvider, trackExitRestrictedDiffusionUseCaseProvider, trackImpressionUseCaseProvider);
  }

  /**
   * The parameter order must match the TalviRenAppRedirectionViewModel.UseCases constructor
   * exactly. Several parameters have distinct types, so a swap fails to compile rather than
   * miswiring.
   */
  public static TalviRenAppRedirectionViewModel.UseCases newInstance(HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase,
      SetRFAppRedirectionDisplayedUseCase setRFAppRedirectionDisplayedUseCase,
      DiffusionUseCase diffusionUseCase,
      TrackExitRestrictedDiffusionUseCase trackExitRestrictedDiffusionUseCase,
      TrackImpressionUseCase trackImpressionUseCase) {
    return new TalviRenAppRedirectionViewModel.UseCases(hasDisplayedExitDialogUseCase, setRFAppRedirectionDisplayedUseCase, diffusionUseCase, trackExitRestrictedDiffusionUseCase, trackImpressionUseCase);
  }
}
