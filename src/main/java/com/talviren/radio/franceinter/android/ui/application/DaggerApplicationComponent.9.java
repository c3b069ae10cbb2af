package com.talviren.radio.franceinter.android.ui.application;

import android.content.Context;
import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver;
import com.talviren.radio.franceinter.android.broadcastreceiver.AppAlarmCallbackReceiver_MembersInjector;
import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver;
import com.talviren.radio.franceinter.android.broadcastreceiver.StandbyReceiver_MembersInjector;
import com.talviren.radio.franceinter.android.data.DataModule;
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager;
import com.talviren.radio.franceinter.android.domain.DomainModule;
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.AbstractTrackSimpleViewScreenUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackContactUsViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackStandbyViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker;
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker_MembersInjector;
import com.talviren.radio.franceinter.android.domain.path.PathDomain;
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase;
import com.talviren.radio.franceinter.android.domain.path.usecase.GetPathUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.search.SearchDomain;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchResultUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.GetSearchSuggestionsUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase;
import com.talviren.radio.franceinter.android.domain.search.usecase.SaveSearchHistoryUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.standby.StandbyDomain;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.GetStandbyPreferenceUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceActivatedUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase;
import com.talviren.radio.franceinter.android.domain.standby.usecase.SetStandbyPreferenceTimeMillisUseCase_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.MvvmFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory;
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment_MembersInjector;
import com.talviren.radio.franceinter.android.screen.extension.UiDateFormatBuilder;
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment;
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment;
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.BaseFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.ContactFragment;
import com.talviren.radio.franceinter.android.ui.fragment.ContactFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.SearchFragment;
import com.talviren.radio.franceinter.android.ui.fragment.SearchFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.fragment.StandbyFragment;
import com.talviren.radio.franceinter.android.ui.fragment.StandbyFragment_MembersInjector;
import com.talviren.radio.franceinter.android.ui.utils.InstanceDataManager;
import com.talviren.radio.franceinter.android.ui.utils.ShareManager;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView;
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView_MembersInjector;
import com.talviren.radio.franceinter.android.ui.view.header.AlarmsHeaderView;
import com.talviren.radio.franceinter.android.ui.view.header.AlarmsHeaderView_MembersInjector;
import com.talviren.radio.franceinter.android.ui.view.header.ProgramsHeaderView;
import com.talviren.radio.franceinter.android.ui.view.header.ProgramsHeaderView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger component that wires the application's fragments, views, broadcast receivers, worker and
 * use cases, and hands each one its dependencies. The Provider fields are set once when the
 * component is built. Every inject method below reads them, so none of them may run before the
 * fields are assigned.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared by SearchFragment, which receives this Context directly, apart from the Context that
   * the Android framework gives every fragment.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The one StandbyDomain source for the three standby preference use cases, so reads and writes
   * of the standby setting go through the same domain.
   */
  private Provider<StandbyDomain> provideStandbyDomain$app_releaseProvider;

  /**
   * Read only by StandbyReceiver here. The receiver reaches preferences directly as well as
   * through the standby use cases.
   */
  private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

  /**
   * Given to every screen-tracking use case through the shared
   * AbstractTrackSimpleViewScreenUseCase injector, not through a per-class injector.
   */
  private Provider<AnalyticDomain> provideAnalyticDomain$app_releaseProvider;

  private Provider<PathDomain> providePathDomain$app_releaseProvider;

  private Provider<SearchDomain> provideSearchDomain$app_releaseProvider;

  /**
   * Only CommunicationSheetDialogFragment takes this builder.
   */
  private Provider<UiDateFormatBuilder> provideUiDateFormatBuilderProvider;

  private Provider<ShareManager> provideShareManagerProvider;

  /**
   * MvvmFragment subclasses and PlayerMoreActionsSheetDialogFragment build their view models
   * through this factory.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Most injected types get an EventBus. If it is a single shared bus, posts from receivers, views
   * and the worker reach subscribed fragments.
   */
  private Provider<EventBus> provideEventBusProvider;

  private Provider<InstanceDataManager> provideInstanceDataManagerProvider;

  /**
   * Use cases are filled in by field injection after they are built, not through their
   * constructors. A use case that skips this method has a null standbyDomain.
   */
  private GetStandbyPreferenceUseCase injectGetStandbyPreferenceUseCase(
      GetStandbyPreferenceUseCase instance) {
    GetStandbyPreferenceUseCase_MembersInjector.injectStandbyDomain(
        instance, provideStandbyDomain$app_releaseProvider.get());
    return instance;
  }

  private SetStandbyPreferenceActivatedUseCase injectSetStandbyPreferenceActivatedUseCase(
      SetStandbyPreferenceActivatedUseCase instance) {
    SetStandbyPreferenceActivatedUseCase_MembersInjector.injectStandbyDomain(
        instance, provideStandbyDomain$app_releaseProvider.get());
    return instance;
  }

  private SetStandbyPreferenceTimeMillisUseCase injectSetStandbyPreferenceTimeMillisUseCase(
      SetStandbyPreferenceTimeMillisUseCase instance) {
    SetStandbyPreferenceTimeMillisUseCase_MembersInjector.injectStandbyDomain(
        instance, provideStandbyDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * Uses the injector of the abstract base class. Any new screen-tracking subclass needs the same
   * call, or its analyticDomain stays null.
   */
  private TrackStandbyViewScreenUseCase injectTrackStandbyViewScreenUseCase(
      TrackStandbyViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(
        instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * Base fragment fields go first, then the StandbyFragment fields. This keeps to the
   * superclass-then-subclass order Dagger uses for member injection. Everything is set before the
   * fragment uses any of it, since this whole method runs at once.
   */
  private StandbyFragment injectStandbyFragment(StandbyFragment instance) {
    // Each Provider.get() may give a new or a scoped instance, depending on the provider's
    // binding. This code does not say which one.
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    StandbyFragment_MembersInjector.injectGetStandbyPreferenceUseCase(
        instance, getGetStandbyPreferenceUseCase());
    StandbyFragment_MembersInjector.injectSetStandbyPreferenceActivatedUseCase(
        instance, getSetStandbyPreferenceActivatedUseCase());
    StandbyFragment_MembersInjector.injectSetStandbyPreferenceTimeMillisUseCase(
        instance, getSetStandbyPreferenceTimeMillisUseCase());
    StandbyFragment_MembersInjector.injectTrackStandbyViewScreenUseCase(
        instance, getTrackStandbyViewScreenUseCase());
    return instance;
  }

  /**
   * FavoritesFragment has no injector of its own. It gets BaseFragment's fields and then the view
   * model factory from MvvmFragment.
   */
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    // The view model factory must be set before the fragment asks for a view model, or it
    // dereferences null.
    MvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private GetPathUseCase injectGetPathUseCase(GetPathUseCase instance) {
    GetPathUseCase_MembersInjector.injectPathDomain(
        instance, providePathDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * GetPathUseCase comes from getGetPathUseCase(), which should return an instance already given
   * its PathDomain by injectGetPathUseCase.
   */
  private AppLinkFragment injectAppLinkFragment(AppLinkFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    AppLinkFragment_MembersInjector.injectGetPathUseCase(instance, getGetPathUseCase());
    return instance;
  }

  private GetSearchSuggestionsUseCase injectGetSearchSuggestionsUseCase(
      GetSearchSuggestionsUseCase instance) {
    GetSearchSuggestionsUseCase_MembersInjector.injectSearchDomain(
        instance, provideSearchDomain$app_releaseProvider.get());
    return instance;
  }

  private GetSearchResultUseCase injectGetSearchResultUseCase(GetSearchResultUseCase instance) {
    GetSearchResultUseCase_MembersInjector.injectSearchDomain(
        instance, provideSearchDomain$app_releaseProvider.get());
    return instance;
  }

  private SaveSearchHistoryUseCase injectSaveSearchHistoryUseCase(SaveSearchHistoryUseCase instance) {
    SaveSearchHistoryUseCase_MembersInjector.injectSearchDomain(
        instance, provideSearchDomain$app_releaseProvider.get());
    return instance;
  }

  private TrackSearchShowViewScreenUseCase injectTrackSearchShowViewScreenUseCase(
      TrackSearchShowViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(
        instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  /**
   * The EventBus is injected twice: once into the BaseFragment field and once into a
   * SearchFragment field. If the provider is unscoped, the two fields may hold different buses.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    SearchFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    // This is the application-level Context from ApplicationModule, not the hosting Activity.
    SearchFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
    SearchFragment_MembersInjector.injectGetSearchSuggestionsUseCase(
        instance, getGetSearchSuggestionsUseCase());
    SearchFragment_MembersInjector.injectGetSearchResultUseCase(
        instance, getGetSearchResultUseCase());
    SearchFragment_MembersInjector.injectSaveSearchHistoryUseCase(
        instance, getSaveSearchHistoryUseCase());
    // Favourite, click-tracking and contact use cases come from getters of this component, so how
    // they are built and scoped is decided there.
    SearchFragment_MembersInjector.injectGetFavouritesShowIdsUseCase(
        instance, getGetFavouritesShowIdsUseCase());
    SearchFragment_MembersInjector.injectUpdateFavouriteShowUseCase(
        instance, getUpdateFavouriteShowUseCase());
    SearchFragment_MembersInjector.injectTrackSearchShowViewScreenUseCase(
        instance, getTrackSearchShowViewScreenUseCase());
    SearchFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    return instance;
  }

  private TrackContactUsViewScreenUseCase injectTrackContactUsViewScreenUseCase(
      TrackContactUsViewScreenUseCase instance) {
    AbstractTrackSimpleViewScreenUseCase_MembersInjector.injectAnalyticDomain(
        instance, provideAnalyticDomain$app_releaseProvider.get());
    return instance;
  }

  private ContactFragment injectContactFragment(ContactFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectInstanceDataManager(
        instance, provideInstanceDataManagerProvider.get());
    BaseFragment_MembersInjector.injectOnCreateNewCastOptionMenuEventUseCase(
        instance, getOnCreateNewCastOptionMenuEventUseCase());
    ContactFragment_MembersInjector.injectTrackContactUsViewScreenUseCase(
        instance, getTrackContactUsViewScreenUseCase());
    ContactFragment_MembersInjector.injectTrackClickUseCase(instance, getTrackClickUseCase());
    ContactFragment_MembersInjector.injectContactUseCase(instance, getContactUseCase());
    return instance;
  }

  /**
   * A dialog fragment that does not come from BaseFragment, so it gets no InstanceDataManager or
   * cast option menu use case. It gets only what is set here.
   */
  private CommunicationSheetDialogFragment injectCommunicationSheetDialogFragment(
      CommunicationSheetDialogFragment instance) {
    CommunicationSheetDialogFragment_MembersInjector.injectUiDateFormatBuilder(
        instance, provideUiDateFormatBuilderProvider.get());
    CommunicationSheetDialogFragment_MembersInjector.injectTrackClickUseCase(
        instance, getTrackClickUseCase());
    CommunicationSheetDialogFragment_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Takes a ViewModelFactory without extending MvvmFragment, so it has its own injector call for
   * it.
   */
  private PlayerMoreActionsSheetDialogFragment injectPlayerMoreActionsSheetDialogFragment(
      PlayerMoreActionsSheetDialogFragment instance) {
    PlayerMoreActionsSheetDialogFragment_MembersInjector.injectShareManager(
        instance, provideShareManagerProvider.get());
    PlayerMoreActionsSheetDialogFragment_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    PlayerMoreActionsSheetDialogFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Custom views are injected by hand from their own code. Until that happens, their EventBus
   * field is null.
   */
  private DynamicProgressCircleButtonView injectDynamicProgressCircleButtonView(
      DynamicProgressCircleButtonView instance) {
    DynamicProgressCircleButtonView_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    return instance;
  }

  private ProgramsHeaderView injectProgramsHeaderView(ProgramsHeaderView instance) {
    ProgramsHeaderView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private AlarmsHeaderView injectAlarmsHeaderView(AlarmsHeaderView instance) {
    AlarmsHeaderView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * StandbyReceiver gets the same SetStandbyPreferenceActivatedUseCase wiring as StandbyFragment.
   * This lets the receiver stop playback through getPlayerStopUseCase() and also change the
   * standby preference.
   */
  private StandbyReceiver injectStandbyReceiver(StandbyReceiver instance) {
    StandbyReceiver_MembersInjector.injectSharedPreferencesManager(
        instance, provideSharedPreferencesManagerProvider.get());
    StandbyReceiver_MembersInjector.injectPlayerStopUseCase(instance, getPlayerStopUseCase());
    StandbyReceiver_MembersInjector.injectSetStandbyPreferenceActivatedUseCase(
        instance, getSetStandbyPreferenceActivatedUseCase());
    return instance;
  }

  /**
   * The alarm receiver can start live or on-demand playback and also stop it. All of these use
   * cases must be set before onReceive touches them.
   */
  private AppAlarmCallbackReceiver injectAppAlarmCallbackReceiver(
      AppAlarmCallbackReceiver instance) {
    AppAlarmCallbackReceiver_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    AppAlarmCallbackReceiver_MembersInjector.injectPlayerLaunchLiveUseCase(
        instance, getPlayerLaunchLiveUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectPlayerLaunchAodUseCase(
        instance, getPlayerLaunchAodUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectTrackClickUseCase(
        instance, getTrackClickUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectPlayerStopUseCase(
        instance, getPlayerStopUseCase());
    AppAlarmCallbackReceiver_MembersInjector.injectDiffusionUseCase(
        instance, getDiffusionUseCase());
    return instance;
  }

  /**
   * The worker gets only the EventBus.
   */
  private RefreshLiveMetadataWorker injectRefreshLiveMetadataWorker(RefreshLiveMetadataWorker instance) {
    RefreshLiveMetadataWorker_MembersInjector.injectEventBus(
        instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Builder for the component. ApplicationModule is required. DomainModule and DataModule are
   * optional and default to new instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DomainModule domainModule;

    private DataModule dataModule;

    /**
     * Private, so the only way to get a Builder is through the component's own static factory.
     */
    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null straight away, so an unset module can only come from never calling this
      // method, never from passing null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set. It has no default because
      // it supplies the Context.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Supplying your own DomainModule or DataModule, for example in tests, replaces these
      // defaults. The checks only fill in modules that are still null.
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Modules are passed in this fixed order. Changing the constructor signature means changing
      // this call too.
      return new DaggerApplicationComponent(applicationModule, domainModule, dataModule);
    }
  }
}
