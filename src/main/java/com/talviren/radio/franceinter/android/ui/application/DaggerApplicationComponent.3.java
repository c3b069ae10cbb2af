package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackArticleViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationSuccessViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCommunicationSuccessViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSettingsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSettingsViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleBodyUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase;
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.franceinter.android.domain.contact.ContactUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase;
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.player.usecase.SettingsUpdateQualityUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SettingsUpdateQualityUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.rating.usecase.RatingMajorActionDoneUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain;
import com.talviren.radio.franceinter.android.domain.setting.usecase.GetSavedQualityUseCase;
import com.talviren.radio.franceinter.android.domain.setting.usecase.SyncAccengageUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase;
import com.talviren.radio.franceinter.android.domain.step.usecase.GetStepsForOneDayUseCase_Factory;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase_Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Wires application-level dependencies for the use cases and view models of the app. Each private
 * getter below builds a new object on every call; whether the values it receives are shared
 * depends on how each Provider field is set up.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields hold dependencies that are resolved lazily. Each get() call is made at the
   * moment a getter runs, not when the component is built, so the fields must be assigned before
   * any getter is used.
   */
  private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

  /**
   * Almost every use case in this component takes the EventBus as its only constructor argument,
   * so this provider is the common dependency of nearly all getters below.
   */
  private Provider<EventBus> provideEventBusProvider;

  private Provider<ConnectivityDomain> provideConnectivityDomain$app_releaseProvider;

  private Provider<ServerClockDomain> provideServerClockDomain$app_releaseProvider;

  private Provider<DiffusionRepository> provideDiffusionRepositoryProvider;

  private Provider<FavouriteShowDatastore> provideFavouriteShowDatastoreProvider;

  /**
   * Used only by getContactUseCase here, which needs a Context rather than the EventBus.
   */
  private Provider<Context> provideContextProvider;

  private TrackCommunicationSuccessViewScreenUseCase getTrackCommunicationSuccessViewScreenUseCase(
      ) {
    // The new instance is passed through the matching inject method before it is returned, so
    // callers only ever receive it after that second step. Skipping the inject call would hand out
    // an object missing whatever that step sets.
    return injectTrackCommunicationSuccessViewScreenUseCase(TrackCommunicationSuccessViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private OnCreateNewCastOptionMenuEventUseCase getOnCreateNewCastOptionMenuEventUseCase() {
    return injectOnCreateNewCastOptionMenuEventUseCase(OnCreateNewCastOptionMenuEventUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackProgramsByDayViewScreenUseCase getTrackProgramsByDayViewScreenUseCase() {
    return injectTrackProgramsByDayViewScreenUseCase(TrackProgramsByDayViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetStepsForOneDayUseCase getGetStepsForOneDayUseCase() {
    return injectGetStepsForOneDayUseCase(GetStepsForOneDayUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private PlayerLaunchAodUseCase getPlayerLaunchAodUseCase() {
    return injectPlayerLaunchAodUseCase(PlayerLaunchAodUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private CrashlyticsTracker getCrashlyticsTracker() {
    // Argument order follows the CrashlyticsTracker constructor: connectivity first, then the
    // crashlytics instance. Both providers are read on every call, and no inject step follows.
    return new CrashlyticsTracker(provideConnectivityDomain$app_releaseProvider.get(), provideFirebaseCrashlyticsProvider.get());
  }

  private GetDiffusionUseCase getGetDiffusionUseCase() {
    return injectGetDiffusionUseCase(GetDiffusionUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackDiffusionViewScreenUseCase getTrackDiffusionViewScreenUseCase() {
    return injectTrackDiffusionViewScreenUseCase(TrackDiffusionViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetFavouritesShowIdsUseCase getGetFavouritesShowIdsUseCase() {
    return injectGetFavouritesShowIdsUseCase(GetFavouritesShowIdsUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private UpdateFavouriteShowUseCase getUpdateFavouriteShowUseCase() {
    return injectUpdateFavouriteShowUseCase(UpdateFavouriteShowUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetOtherDiffusionsForDiffusionUseCase getGetOtherDiffusionsForDiffusionUseCase() {
    return injectGetOtherDiffusionsForDiffusionUseCase(GetOtherDiffusionsForDiffusionUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetTracksUseCase getGetTracksUseCase() {
    return injectGetTracksUseCase(GetTracksUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private RatingMajorActionDoneUseCase getRatingMajorActionDoneUseCase() {
    // Built directly with its constructor and returned without an inject step, unlike most use
    // cases here. Adding members that need injection would require adding such a step.
    return new RatingMajorActionDoneUseCase(provideEventBusProvider.get());
  }

  private GetActualitiesBySectionUseCase getGetActualitiesBySectionUseCase() {
    return injectGetActualitiesBySectionUseCase(GetActualitiesBySectionUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackActualityViewScreenUseCase getTrackActualityViewScreenUseCase() {
    return injectTrackActualityViewScreenUseCase(TrackActualityViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetArticleUseCase getGetArticleUseCase() {
    return injectGetArticleUseCase(GetArticleUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetArticleBodyUseCase getGetArticleBodyUseCase() {
    // Same direct construction with no inject step as getRatingMajorActionDoneUseCase.
    return new GetArticleBodyUseCase(provideEventBusProvider.get());
  }

  private TrackArticleViewScreenUseCase getTrackArticleViewScreenUseCase() {
    // Built directly and not passed through an inject method, although the other Track*ViewScreen
    // use cases are.
    return new TrackArticleViewScreenUseCase(provideEventBusProvider.get());
  }

  private ContactUseCase getContactUseCase() {
    // The only use case here built from the Context provider. It has no inject step.
    return new ContactUseCase(provideContextProvider.get());
  }

  private TrackCreditsViewScreenUseCase getTrackCreditsViewScreenUseCase() {
    return injectTrackCreditsViewScreenUseCase(TrackCreditsViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackSettingsViewScreenUseCase getTrackSettingsViewScreenUseCase() {
    return injectTrackSettingsViewScreenUseCase(TrackSettingsViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private SyncAccengageUseCase getSyncAccengageUseCase() {
    // Built directly from the EventBus, with no inject step.
    return new SyncAccengageUseCase(provideEventBusProvider.get());
  }

  private SettingsUpdateQualityUseCase getSettingsUpdateQualityUseCase() {
    return injectSettingsUpdateQualityUseCase(SettingsUpdateQualityUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetSavedQualityUseCase getGetSavedQualityUseCase() {
    // Built directly. Contrast this with SettingsUpdateQualityUseCase just above, which goes
    // through its inject method.
    return new GetSavedQualityUseCase(provideEventBusProvider.get());
  }

  private com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel getSettingsViewModel(
      ) {
    // Each call creates a new SettingsViewModel, wrapping whatever getRgpdUseCase returns at that
    // moment. Because the use case is fetched per call, two view models do not share it unless
    // that getter returns a shared instance.
    return new com.talviren.radio.franceinter.android.screen.settings.SettingsViewModel(getRgpdUseCase());
  }

  private GetStandbyPreferenceUseCase getGetStandbyPreferenceUseCase() {
    // The three standby getters each create their own instance. Reading and writing the standby
    // preference therefore goes through separate objects that only share the EventBus they were
    // given.
    return injectGetStandbyPreferenceUseCase(GetStandbyPreferenceUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private SetStandbyPreferenceActivatedUseCase getSetStandbyPreferenceActivatedUseCase() {
    return injectSetStandbyPreferenceActivatedUseCase(SetStandbyPreferenceActivatedUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private SetStandbyPreferenceTimeMillisUseCase getSetStandbyPreferenceTimeMillisUseCase() {
    return injectSetStandbyPreferenceTimeMillisUseCase(SetStandbyPreferenceTimeMillisUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackStandbyViewScreenUseCase getTrackStandbyViewScreenUseCase() {
    return injectTrackStandbyViewScreenUseCase(TrackStandbyViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetPathUseCase getGetPathUseCase() {
    // Same pattern as the other EventBus use cases: a new instance per call, then the inject step.
    return injectGetPathUseCase(GetPathUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetSearchSuggestionsUseCase getGetSearchSuggestionsUseCase() {
    // The search suggestion, search result and history use cases are built independently of each
    // other. No state passes between them through this component.
    return injectGetSearchSuggestionsUseCase(GetSearchSuggestionsUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private GetSearchResultUseCase getGetSearchResultUseCase() {
    return injectGetSearchResultUseCase(GetSearchResultUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private SaveSearchHistoryUseCase getSaveSearchHistoryUseCase() {
    return injectSaveSearchHistoryUseCase(SaveSearchHistoryUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackSearchShowViewScreenUseCase getTrackSearchShowViewScreenUseCase() {
    return injectTrackSearchShowViewScreenUseCase(TrackSearchShowViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private TrackContactUsViewScreenUseCase getTrackContactUsViewScreenUseCase() {
    return injectTrackContactUsViewScreenUseCase(TrackContactUsViewScreenUseCase_Factory.newInstance(provideEventBusProvider.get()));
  }

  private DiffusionUseCase getDiffusionUseCase() {
    // Argument order follows the DiffusionUseCase constructor: repository, favourite-show
    // datastore, server clock. It is the only getter here that combines three providers, so all
    // three fields must be assigned before it is called.
    return new DiffusionUseCase(provideDiffusionRepositoryProvider.get(), provideFavouriteShowDatastoreProvider.get(), provideServerClockDomain$app_releaseProvider.get());
  }
}
