/*
 * Assembles the HeadlinesViewModel.UseCases bundle from ten providers: debug build config,
 * headlines, player launch, click and screen tracking, content restriction and redirection state.
 * get() reads every provider once and passes the ten values by position to newInstance, which
 * calls the UseCases constructor. create() only stores the providers. Each get() therefore yields
 * a new bundle, although the use cases inside it may be shared if their bindings are scoped.
 */
package com.talviren.radio.franceinter.android.screen.headlines;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackHeadlinesScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.headline.usecase.HeadlinesUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase;
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeadlinesViewModel_UseCases_Factory implements Factory<HeadlinesViewModel.UseCases> {
  // The ten provider fields follow the constructor's parameter order, and get(), create() and
  // newInstance all rely on that same order.
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<HeadlinesUseCase> headlinesUseCaseProvider;

  private final Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackHeadlinesScreenUseCase> trackHeadlinesScreenUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  // Restriction checking and restricted-diffusion tracking come from separate providers, so either
  // binding can change without touching the other.
  private final Provider<RestrictContentUseCase> restrictContentUseCaseProvider;

  // Holds a HasDisplayedRFAppRedirectionUseCase provider under this field name. The same name is
  // used for the eighth parameter of the constructor, create() and newInstance.
  private final Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider;

  private final Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider;

  // This is the last parameter everywhere. A new use case has to be added to the fields, the
  // constructor, create(), get() and newInstance, at the same position in each.
  private final Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider;

  // Only stores the providers and reads none of them, so building this factory constructs no use
  // case.
  public HeadlinesViewModel_UseCases_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<HeadlinesUseCase> headlinesUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackHeadlinesScreenUseCase> trackHeadlinesScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider) {
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.headlinesUseCaseProvider = headlinesUseCaseProvider;
    this.playerLaunchAodUseCaseProvider = playerLaunchAodUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackHeadlinesScreenUseCaseProvider = trackHeadlinesScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
    this.restrictContentUseCaseProvider = restrictContentUseCaseProvider;
    this.hasDisplayedExitDialogUseCaseProvider = hasDisplayedExitDialogUseCaseProvider;
    this.trackRestrictedDiffusionUseCaseProvider = trackRestrictedDiffusionUseCaseProvider;
    this.trackBatchClickedButtonUseCaseProvider = trackBatchClickedButtonUseCaseProvider;
  }

  @Override
  public HeadlinesViewModel.UseCases get() {
    // Providers are read left to right. If building a use case has side effects, the debug config
    // one is built first and the batch click tracker last.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), headlinesUseCaseProvider.get(), playerLaunchAodUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackHeadlinesScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get(), restrictContentUseCaseProvider.get(), hasDisplayedExitDialogUseCaseProvider.get(), trackRestrictedDiffusionUseCaseProvider.get(), trackBatchClickedButtonUseCaseProvider.get());
  }

  // Does the same as calling the constructor, but as a static method so callers need not use new.
  public static HeadlinesViewModel_UseCases_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<HeadlinesUseCase> headlinesUseCaseProvider,
      Provider<PlayerLaunchAodUseCase> playerLaunchAodUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackHeadlinesScreenUseCase> trackHeadlinesScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider,
      Provider<RestrictContentUseCase> restrictContentUseCaseProvider,
      Provider<HasDisplayedRFAppRedirectionUseCase> hasDisplayedExitDialogUseCaseProvider,
      Provider<TrackRestrictedDiffusionUseCase> trackRestrictedDiffusionUseCaseProvider,
      Provider<TrackBatchClickedButtonUseCase> trackBatchClickedButtonUseCaseProvider) {
    // Passes the providers straight through in declaration order, and none of them is read here.
    return new HeadlinesViewModel_UseCases_Factory(debugAppBuildConfigUseCaseProvider, headlinesUseCaseProvider, playerLaunchAodUseCaseProvider, trackClickUseCaseProvider, trackHeadlinesScreenUseCaseProvider, trackBatchPageUseCaseProvider, restrictContentUseCaseProvider, hasDisplayedExitDialogUseCaseProvider, trackRestrictedDiffusionUseCaseProvider, trackBatchClickedButtonUseCaseProvider);
  }

  // Lets a caller that already holds all ten use cases build the bundle without providers. The
  // parameter order here must match the UseCases constructor exactly.
  public static HeadlinesViewModel.UseCases newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase, HeadlinesUseCase headlinesUseCase,
      PlayerLaunchAodUseCase playerLaunchAodUseCase, TrackClickUseCase trackClickUseCase,
      TrackHeadlinesScreenUseCase trackHeadlinesScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase, RestrictContentUseCase restrictContentUseCase,
      HasDisplayedRFAppRedirectionUseCase hasDisplayedExitDialogUseCase,
      TrackRestrictedDiffusionUseCase trackRestrictedDiffusionUseCase,
      TrackBatchClickedButtonUseCase trackBatchClickedButtonUseCase) {
    // Forwards the ten arguments unchanged, so any null passed in reaches the UseCases constructor
    // as it is.
    return new HeadlinesViewModel.UseCases(debugAppBuildConfigUseCase, headlinesUseCase, playerLaunchAodUseCase, trackClickUseCase, trackHeadlinesScreenUseCase, trackBatchPageUseCase, restrictContentUseCase, hasDisplayedExitDialogUseCase, trackRestrictedDiffusionUseCase, trackBatchClickedButtonUseCase);
  }
}
