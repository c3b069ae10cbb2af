package com.talviren.radio.franceinter.android.ui.application;

import com.talviren.android.markdown.MarkdownRenderer;
import com.talviren.radio.franceinter.android.domain.actuality.ActualityDomain;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase;
import com.talviren.radio.franceinter.android.domain.actuality.usecase.GetActualitiesBySectionUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.AbstractTrackSimpleViewScreenUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackActualityViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCreditsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSettingsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.article.ArticleDomain;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase;
import com.talviren.radio.franceinter.android.domain.article.usecase.GetArticleUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionDomain;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetDiffusionUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase;
import com.talviren.radio.franceinter.android.domain.diffusion.usecase.GetOtherDiffusionsForDiffusionUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.GetFavouritesShowIdsUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase;
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain;
import com.talviren.radio.franceinter.android.domain.player.usecase.SettingsUpdateQualityUseCase;
import com.talviren.radio.franceinter.android.domain.player.usecase.SettingsUpdateQualityUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.track.TrackDomain;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase;
import com.talviren.radio.franceinter.android.domain.track.usecase.GetTracksUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsFragment;
import com.talviren.radio.franceinter.android.screen.base.MvvmFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment;
import com.talviren.radio.franceinter.android.screen.settings.SettingsFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.show.ShowBaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment;
import com.talviren.radio.franceinter.android.screen.show.ShowFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ActualitiesFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ArticleFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ArticleFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.CreditsFragment;
import com.talviren.radio.franceinter.android.ui.fragment.CreditsFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.DiffusionFragment;
import com.talviren.radio.franceinter.android.ui.fragment.DiffusionFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects members into fragments and use cases, building them from the providers the component holds.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

  private Provider<ArticleDomain> provideArticleDomain$app_releaseProvider;

  private Provider<Didomi> provideDidomiProvider;

  private Provider<DiffusionDomain> provideDiffusionDomain$app_releaseProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<FavouriteShowDomain> provideFavouriteShowDomain$app_releaseProvider;

  private Provider<InstanceDataManager> provideInstanceDataManagerProvider;

  private Provider<MarkdownRenderer> provideMarkdownRandererProvider;

  private Provider<PlayerDomain> providePlayerDomain$app_releaseProvider;

  private Provider<ShareManager> provideShareManagerProvider;

  private Provider<TrackDomain> provideTrackDomain$app_releaseProvider;

  private Provider<ActualityDomain> provideaActualityDomain$app_releaseProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Runs member injection in the order written: the BaseFragment fields first, then the fields the
   * fragment declares itself. The event bus is fetched twice, once for the base field and once for
   * the fragment's own field, so both fields hold whatever the provider returns at that moment.
   */
  private ProgramsDayPageFragment injectProgramsDayPageFragment(
      ProgramsDayPageFragment instance) {
    // Every call to a provider's get() here happens at injection time. If a provider is unscoped,
    // each fragment gets its own instance, and so do two fields within the same fragment.
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    // The get...() helpers build their use case on every call, so fragments never share these
    // use-case objects.
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    ProgramsDayPageFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ProgramsDayPageFragment_MembersInjector.injectGetStepsForOneDayUseCase(instance, getGetStepsForOneDayUseCase());
    ProgramsDayPageFragment_MembersInjector.injectPlayerLaunchAodUseCase(instance, getPlayerLaunchAodUseCase());
    ProgramsDayPageFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  /**
   * The use-case injectors fill in fields on an instance the caller already built. They return
   * that same instance so the getter can build and inject it in one expression.
   */
  private GetDiffusionUseCase injectGetDiffusionUseCase(GetDiffusionUseCase instance) {
    GetDiffusionUseCase_MembersInjector.injectDiffusionDomain(instance, provideDiffusionDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * This one goes through the use case's own injector rather than
   * AbstractTrackSimpleViewScreenUseCase_MembersInjector, which the other view-screen trackers
   * use. The analytic domain field it sets therefore belongs to this class, not to the shared
   * base.
   */
  private TrackDiffusionViewScreenUseCase injectTrackDiffusionViewScreenUseCase(
      TrackDiffusionViewScreenUseCase instance) {
    TrackDiffusionViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private GetFavouritesShowIdsUseCase injectGetFavouritesShowIdsUseCase(
      GetFavouritesShowIdsUseCase instance) {
    GetFavouritesShowIdsUseCase_MembersInjector.injectFavouriteShowDomain(instance, provideFavouriteShowDomain$app_releaseProvider.get());
    return instance;
  }

  private UpdateFavouriteShowUseCase injectUpdateFavouriteShowUseCase(
      UpdateFavouriteShowUseCase instance) {
    UpdateFavouriteShowUseCase_MembersInjector.injectFavouriteShowDomain(instance, provideFavouriteShowDomain$app_releaseProvider.get());
    return instance;
  }

  private GetOtherDiffusionsForDiffusionUseCase injectGetOtherDiffusionsForDiffusionUseCase(
      GetOtherDiffusionsForDiffusionUseCase instance) {
    GetOtherDiffusionsForDiffusionUseCase_MembersInjector.injectDiffusionDomain(instance, provideDiffusionDomain$app_releaseProvider.get());
    return instance;
  }

  private GetTracksUseCase injectGetTracksUseCase(GetTracksUseCase instance) {
    GetTracksUseCase_MembersInjector.injectStationDomain(instance, provideTrackDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * This fragment has the most dependencies in the component. Each use case comes from its getter,
   * while the event bus, instance data, share manager and markdown renderer come from held
   * providers.
   */
  private DiffusionFragment injectDiffusionFragment(DiffusionFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    // The field injectors for DiffusionFragment run after the BaseFragment ones. If the order were
    // swapped, base fields would be assigned last, which matters only if a subclass field shadows
    // a base field.
    DiffusionFragment_MembersInjector.injectCrashlyticsTracker(instance, getCrashlyticsTracker());
    DiffusionFragment_MembersInjector.injectGetDiffusionUseCase(instance, getGetDiffusionUseCase());
    DiffusionFragment_MembersInjector.injectPlayerLaunchAodUseCase(instance, getPlayerLaunchAodUseCase());
    DiffusionFragment_MembersInjector.injectPlayerLaunchLiveUseCase(instance, getPlayerLaunchLiveUseCase());
    DiffusionFragment_MembersInjector.injectTrackDiffusionViewScreenUseCase(instance, getTrackDiffusionViewScreenUseCase());
    DiffusionFragment_MembersInjector.injectShareManager(instance, provideShareManagerProvider.get());
    DiffusionFragment_MembersInjector.injectGetFavouritesShowIdsUseCase(instance, getGetFavouritesShowIdsUseCase());
    DiffusionFragment_MembersInjector.injectUpdateFavouriteShowUseCase(instance, getUpdateFavouriteShowUseCase());
    DiffusionFragment_MembersInjector.injectGetOtherDiffusionsForDiffusionUseCase(instance, getGetOtherDiffusionsForDiffusionUseCase());
    DiffusionFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    DiffusionFragment_MembersInjector.injectGetTracksUseCase(instance, getGetTracksUseCase());
    DiffusionFragment_MembersInjector.injectRatingMajorActionDoneUseCase(instance, getRatingMajorActionDoneUseCase());
    DiffusionFragment_MembersInjector.injectMarkdownRenderer(instance, provideMarkdownRandererProvider.get());
    // OutbrainSmartFeedUseCase is built directly with new instead of coming from a provider. Every
    // injection therefore gets a fresh instance, with nothing injected into it.
    DiffusionFragment_MembersInjector.injectOutbrainSmartFeedUseCase(instance, new OutbrainSmartFeedUseCase());
    return instance;
  }

  /**
   * ShowFragment goes through ShowBaseFragment_MembersInjector, not BaseFragment_MembersInjector.
   * It needs the same three base fields but reaches them through its own base class.
   */
  private ShowFragment injectShowFragment(ShowFragment instance) {
    ShowBaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    ShowBaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    ShowBaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    // The view-model factory comes from a held provider. Whether the fragment shares that factory
    // with AlarmsFragment depends on how the provider is scoped.
    ShowFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * The actuality domain is read from provideaActualityDomain$app_releaseProvider, and the name is
   * used as it stands.
   */
  private GetActualitiesBySectionUseCase injectGetActualitiesBySectionUseCase(
      GetActualitiesBySectionUseCase instance) {
    GetActualitiesBySectionUseCase_MembersInjector.injectActualityDomain(instance, provideaActualityDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackActualityViewScreenUseCase injectTrackActualityViewScreenUseCase(
      TrackActualityViewScreenUseCase instance) {
    // The simple view-screen trackers (actuality, credits, settings) all inject through
    // AbstractTrackSimpleViewScreenUseCase_MembersInjector, because their analytic domain field
    // lives on that shared base class.
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private ActualitiesFragment injectActualitiesFragment(ActualitiesFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    // The setter is called injectGetActualitiesByStationUseCase, but it receives the section-based
    // use case. The setter name and the type it takes do not match.
    ActualitiesFragment_MembersInjector.injectGetActualitiesByStationUseCase(instance, getGetActualitiesBySectionUseCase());
    ActualitiesFragment_MembersInjector.injectPlayerLaunchAodUseCase(instance, getPlayerLaunchAodUseCase());
    ActualitiesFragment_MembersInjector.injectTrackActualityViewScreenUseCase(instance, getTrackActualityViewScreenUseCase());
    ActualitiesFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private GetArticleUseCase injectGetArticleUseCase(GetArticleUseCase instance) {
    GetArticleUseCase_MembersInjector.injectArticleDomain(instance, provideArticleDomain$app_releaseProvider.get());
    return instance;
  }

  private ArticleFragment injectArticleFragment(ArticleFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    ArticleFragment_MembersInjector.injectGetArticleUseCase(instance, getGetArticleUseCase());
    ArticleFragment_MembersInjector.injectGetArticleBodyUseCase(instance, getGetArticleBodyUseCase());
    ArticleFragment_MembersInjector.injectShareManager(instance, provideShareManagerProvider.get());
    ArticleFragment_MembersInjector.injectMarkdownRenderer(instance, provideMarkdownRandererProvider.get());
    ArticleFragment_MembersInjector.injectTrackArticleViewScreenUseCase(instance, getTrackArticleViewScreenUseCase());
    ArticleFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    ArticleFragment_MembersInjector.injectRatingMajorActionDoneUseCase(instance, getRatingMajorActionDoneUseCase());
    // As in DiffusionFragment, a new OutbrainSmartFeedUseCase is created for each injection.
    ArticleFragment_MembersInjector.injectOutbrainSmartFeedUseCase(instance, new OutbrainSmartFeedUseCase());
    return instance;
  }

  /**
   * AlarmsFragment takes the BaseFragment fields, then its factory through
   * MvvmFragment_MembersInjector. The factory field is declared on the MVVM base class, not on
   * AlarmsFragment.
   */
  private AlarmsFragment injectAlarmsFragment(AlarmsFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TrackCreditsViewScreenUseCase injectTrackCreditsViewScreenUseCase(
      TrackCreditsViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private CreditsFragment injectCreditsFragment(CreditsFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(instance, getOnCreateNewCastOptionMenuEventUseCase());
    CreditsFragment_MembersInjector.injectContactUseCase(instance, getContactUseCase());
    CreditsFragment_MembersInjector.injectTrackCreditsViewScreenUseCase(instance, getTrackCreditsViewScreenUseCase());
    return instance;
  }

  private TrackSettingsViewScreenUseCase injectTrackSettingsViewScreenUseCase(
      TrackSettingsViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private SettingsUpdateQualityUseCase injectSettingsUpdateQualityUseCase(
      SettingsUpdateQualityUseCase instance) {
    SettingsUpdateQualityUseCase_MembersInjector.injectPlayerDomain(instance, providePlayerDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * SettingsFragment uses no BaseFragment_MembersInjector calls, so it gets no instance data
   * manager or cast-menu use case. Its event bus goes straight into its own field.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SettingsFragment_MembersInjector.injectTrackSettingsViewScreenUseCase(instance, getTrackSettingsViewScreenUseCase());
    SettingsFragment_MembersInjector.injectSyncAccengageUseCase(instance, getSyncAccengageUseCase());
    SettingsFragment_MembersInjector.injectSettingsUpdateQualityUseCase(instance, getSettingsUpdateQualityUseCase());
    SettingsFragment_MembersInjector.injectGetSavedQualityUseCase(instance, getGetSavedQualityUseCase());
    SettingsFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    SettingsFragment_MembersInjector.injectSettingsViewModel(instance, getSettingsViewModel());
    // The Didomi instance is injected last and comes from the held provider, so the settings
    // screen gets the same object that provider returns to the rest of the component.
    SettingsFragment_MembersInjector.injectDidomi(instance, provideDidomiProvider.get());
    return instance;
  }
}
