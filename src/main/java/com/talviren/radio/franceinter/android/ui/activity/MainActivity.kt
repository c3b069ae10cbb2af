/*
 * Runs the app's main screen: a bottom navigation bar, one fragment container and a bottom-sheet
 * player view. Navigation requests come from three places: tab taps, the MainViewModel action and
 * navigation flows collected from onCreate, and EventBus events. Many of them end in loadFragment,
 * which swaps the container and pushes a back-stack entry; others start an activity or show a
 * dialog. Lifecycle callbacks work in pairs: the bus is registered in onCreate and unregistered in
 * onDestroy, while the player callback, the push action, and the connectivity and cast listeners
 * are attached in onResume and detached in onPause. Little state is shared across callbacks: the
 * orientation at creation, a flag that skips player tracking after a rotation, and the last
 * deeplink collapse event.
 */
package com.talviren.radio.franceinter.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.atinternet.tracker.Debugger
import com.atinternet.tracker.Tracker
import com.batch.android.Batch
import com.batch.android.UserAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import com.talviren.android.rfengage.sdk.RFEngage
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import com.talviren.player.PlayerConnector
import com.talviren.player.view.PlayerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchCustomFavoriteShowsTagsUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackCampaignUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackPlayerExpandedViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetCommunicationFormActivityEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetHuaweiProtectActivityAvailableSucceedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetHuaweiProtectActivityAvailableUseCase
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.OnHuaweiProtectedAppActivationDialogClickedUseCase
import com.talviren.radio.franceinter.android.domain.cast.usecase.StartListeningCastStateChangeUseCase
import com.talviren.radio.franceinter.android.domain.cast.usecase.StopListeningCastStateChangeUseCase
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.common.LoadAlarmsFragmentEvent
import com.talviren.radio.franceinter.android.domain.common.OnOrientationChangedEvent
import com.talviren.radio.franceinter.android.domain.common.OpenCustomTabEvent
import com.talviren.radio.franceinter.android.domain.common.OpenExternalPhoneContactEvent
import com.talviren.radio.franceinter.android.domain.common.OpenExternalUriEvent
import com.talviren.radio.franceinter.android.domain.common.OpenLiveVideoActivityEvent
import com.talviren.radio.franceinter.android.domain.common.SetPlayerCollapseStateEvent
import com.talviren.radio.franceinter.android.domain.common.TrackPlayerFragmentActionEvent
import com.talviren.radio.franceinter.android.domain.connectivity.event.OnConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StartListeningConnectivityChangeUseCase
import com.talviren.radio.franceinter.android.domain.connectivity.usecase.StopListeningConnectivityChangeUseCase
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowSucceedEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain
import com.talviren.radio.franceinter.android.domain.player.usecase.ResumePlayerUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.SavePlayerStateForResumingUseCase
import com.talviren.radio.franceinter.android.domain.playermore.PlayerMoreUseCase
import com.talviren.radio.franceinter.android.domain.rating.event.RatingMajorActionDoneEvent
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.actualities.ActualitiesFragment
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsActivity
import com.talviren.radio.franceinter.android.screen.article.ArticleFragment
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.communicationform.CommunicationFormActivity
import com.talviren.radio.franceinter.android.screen.communicationsheet.CommunicationSheetDialogFragment
import com.talviren.radio.franceinter.android.screen.contact.ContactFragment
import com.talviren.radio.franceinter.android.screen.credits.CreditsFragment
import com.talviren.radio.franceinter.android.screen.dailymotion.LiveDailymotionActivity
import com.talviren.radio.franceinter.android.screen.dailymotion.LiveDailymotionPipActivity
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.error.ErrorSheetDialogFragment
import com.talviren.radio.franceinter.android.screen.exit.TalviRenAppRedirectionDialogFragment
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment
import com.talviren.radio.franceinter.android.screen.home.live.LiveFragment
import com.talviren.radio.franceinter.android.screen.main.MainActionEvent
import com.talviren.radio.franceinter.android.screen.main.MainNavigationEvent
import com.talviren.radio.franceinter.android.screen.main.MainViewModel
import com.talviren.radio.franceinter.android.screen.news.NewsFragment
import com.talviren.radio.franceinter.android.screen.playermoresheet.PlayerMoreActionsSheetDialogFragment
import com.talviren.radio.franceinter.android.screen.programs.ProgramsFragment
import com.talviren.radio.franceinter.android.screen.search.SearchFragment
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.screen.standby.StandbyFragment
import com.talviren.radio.franceinter.android.screen.voicemessge.VoiceMessageDialogFragment
import com.talviren.radio.franceinter.android.service.player.binder.InterPlayerAutoBinder
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider
import com.talviren.radio.franceinter.android.service.player.provider.action.PlayerCustomAction
import com.talviren.radio.franceinter.android.ui.fragment.AppLinkFragment
import com.talviren.radio.franceinter.android.ui.listener.OnFragmentReplacedListener
import com.talviren.radio.franceinter.android.ui.utils.AnalyticsUtils
import com.talviren.radio.franceinter.android.ui.utils.FavouriteShowUtils
import com.talviren.radio.franceinter.android.ui.utils.navigation.MainNavigationBottomTabId
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI
import com.talviren.rating.data.RfRating
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import fr.talviren.alarm.ui.EditAlarmFragment
import fr.talviren.alarm.ui.dialog.AlarmDialog
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.Theme
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * The activity is its own navigation bar listener, so tab taps reach onNavigationItemSelected.
 * Hilt injects the fields during super.onCreate, so no injected field may be read before that call
 * returns.
 */
@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity(),
    NavigationBarView.OnItemSelectedListener {

    companion object {
        /**
         * Tag under which AppLinkFragment is put in the container; it is public, unlike the other
         * keys here.
         */
        const val TAG_FRAGMENT_APP_LINK = "TAG_FRAGMENT_APP_LINK"

        /**
         * Name of the push-message action registered with Batch in onResume and removed in
         * onPause; both calls must use this same name.
         */
        private const val BATCH_USER_ACTION_ADD_CALENDAR = "ADD_CALENDAR"
        /**
         * Launch minimum handed to the rating builder; rfRating.hitAppLaunch adds one launch on
         * each fresh onCreate.
         */
        private const val NUMBER_OF_START_FOR_RATING = 10
        /**
         * Bundle key for the orientation written in onSaveInstanceState and compared in onCreate
         * to detect a rotation.
         */
        private const val STATE_ORIENTATION = "STATE_ORIENTATION"
        /**
         * Action tag shared by hitAction in the rating-action handler and by the builder's
         * filterOnAction, which is given a count of 1.
         */
        private const val MAJOR_ACTION_TAG = "MAJOR_ACTION_TAG"

        /**
         * Plain explicit intent with no extras or flags.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    /**
     * Created on first read through the injected factory, so that read must come after injection;
     * in onCreate it first happens in initCallBacks, after super.onCreate.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
    }

    @Inject
    lateinit var alarmsUseCase: AlarmsUseCase

    /**
     * Bound in onCreate; bottomNavigationCheck and tab handling rely on it being set.
     */
    private lateinit var bottomNavigationView: BottomNavigationView

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var getHuaweiProtectActivityAvailableUseCase: GetHuaweiProtectActivityAvailableUseCase

    @Inject
    lateinit var liveMetadataDomain: LiveMetadataDomain

    @Inject
    lateinit var onHuaweiProtectedAppActivationDialogClickedUseCase: OnHuaweiProtectedAppActivationDialogClickedUseCase

    /**
     * Last event passed to collapsePlayerThenProcessDeeplink. The SetPlayerCollapseStateEvent
     * handler reposts it when a collapse finishes, and it is not cleared after that repost.
     */
    private var onPlayerCollapsedEvent: AbstractBaseEvent? = null

    /**
     * Configuration orientation read in onCreate, 0 until then; saved with the state so the next
     * onCreate can tell whether the device rotated.
     */
    private var orientation = 0

    @Inject
    lateinit var playerConnector: PlayerConnector

    @Inject
    lateinit var playerMoreUseCase: PlayerMoreUseCase

    private lateinit var playerView: PlayerView

    @Inject
    lateinit var resumePlayerUseCase: ResumePlayerUseCase

    @Inject
    lateinit var rfRating: RfRating

    private lateinit var rootView: CoordinatorLayout

    /**
     * A shown fragment hands its toolbar here: it becomes the support action bar, with the up
     * button when the toolbar is enabled.
     */
    val onFragmentReplacedListener: OnFragmentReplacedListener? =
        OnFragmentReplacedListener { toolbar, isToolbarEnabled ->
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(isToolbarEnabled)
        }

    @Inject
    lateinit var savePlayerStateForResumingUseCase: SavePlayerStateForResumingUseCase

    /**
     * Cleared only when onCreate detects a rotation, and set again at the end of the next
     * onResume, so a rotation alone is not tracked as a new expanded-player view.
     */
    private var shouldTrackPlayer = false

    @Inject
    lateinit var startListeningCastStateChangeUseCase: StartListeningCastStateChangeUseCase

    @Inject
    lateinit var startListeningConnectivityChangeUseCase: StartListeningConnectivityChangeUseCase

    @Inject
    lateinit var stopListeningCastStateChangeUseCase: StopListeningCastStateChangeUseCase

    @Inject
    lateinit var stopListeningConnectivityChangeUseCase: StopListeningConnectivityChangeUseCase

    @Inject
    lateinit var trackBatchCustomFavoriteShowsTagsUseCase: TrackBatchCustomFavoriteShowsTagsUseCase

    @Inject
    lateinit var trackBatchPageUseCase: TrackBatchPageUseCase

    @Inject
    lateinit var trackCampaignUseCase: TrackCampaignUseCase

    @Inject
    lateinit var trackClickUseCase: TrackClickUseCase

    @Inject
    lateinit var trackPlayerExpandedViewScreenUseCase: TrackPlayerExpandedViewScreenUseCase

    /**
     * Dagger Lazy: the tracker is obtained only when the debugger view is requested.
     */
    @Inject
    lateinit var trackerATInternet: Lazy<Tracker>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MainViewModel>

    /**
     * Stores the event before posting it, so the main-thread bus handler can post the same event
     * again once the player finishes collapsing. Example: the player is expanded and expand is
     * false. The first delivery collapses the player, and the repost then finds it collapsed, so
     * neither branch runs.
     */
    private fun collapsePlayerThenProcessDeeplink(onPlayerCollapsedEvent: SetPlayerCollapseStateEvent) {
        this.onPlayerCollapsedEvent = onPlayerCollapsedEvent
        eventBus.post(onPlayerCollapsedEvent)
    }

    /**
     * Looks at whatever fragment occupies the container. Returns null when the container is empty
     * or when AnalyticsUtils gives no domain for that fragment.
     */
    private fun getCurrentTrackingFeatureDomain(): FeatureDomain? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return fragment?.let { AnalyticsUtils.INSTANCE.getFeatureDomain(it) }
    }

    /**
     * Null when the player view or its binder gives no provider. Callers use safe calls, so a
     * missing player just skips the work.
     */
    private fun getCustomMediaProvider(): CustomMediaProvider? =
        getInterPlayerAutoBinder()?.mediaProvider

    /**
     * Maps nine fixed tags to new instances; a null or any other tag gives null. Tags such as
     * TAG_FRAGMENT_ARTICLE or TAG_FRAGMENT_SHOW are not listed, so loadFragment(tag) alone cannot
     * create those screens. Note that the news tag builds NewsFragment with false.
     */
    private fun getFragmentFromTag(tag: String?): Fragment? {
        tag?.let {
            return when (it) {
                "TAG_FRAGMENT_FAVORITES" -> FavoritesFragment.newInstance()
                "TAG_FRAGMENT_PROGRAMS" -> ProgramsFragment.newInstance()
                "TAG_FRAGMENT_LIVE" -> LiveFragment.newInstance()
                "TAG_FRAGMENT_NEWS" -> NewsFragment.newInstance(false)
                "TAG_FRAGMENT_CONTACT" -> ContactFragment.newInstance()
                "TAG_FRAGMENT_CREDITS" -> CreditsFragment.newInstance()
                "TAG_FRAGMENT_SEARCH" -> SearchFragment.newInstance()
                "TAG_FRAGMENT_SEARCH_FAVOURITES" -> SearchFavouritesFragment.newInstance()
                "TAG_FRAGMENT_STANDBY" -> StandbyFragment.newInstance()
                else -> null
            }
        }
        // Reached only when tag is null, because every non-null tag returns from inside let.
        return null
    }

    /**
     * Reads the binder of the player view in the layout as an InterPlayerAutoBinder; returns null
     * when the view is not found.
     */
    private fun getInterPlayerAutoBinder(): InterPlayerAutoBinder? =
        findViewById<PlayerView>(R.id.player_view)?.let { it.binder as InterPlayerAutoBinder }

    /**
     * One builder is kept for the activity's life, and each show() on it creates and displays a
     * new dialog. The buttons only report the user's choice to the view model.
     */
    private val alertDialogBatteryOptimizations: AlertDialog.Builder by lazy {
        AlertDialog.Builder(this@MainActivity).apply {
            setTitle(null)
            setMessage(R.string.battery_optimizations_alert_dialog_description)
            setPositiveButton(R.string.common_allow) { _, _ ->
                mainViewModel.requestPermissionsBatterySelected()
            }
            setNegativeButton(R.string.common_cancel) { _, _ ->
                mainViewModel.requestPermissionsBatteryRefused()
            }
        }
    }

    /**
     * Collects one-off UI actions from the view model inside launchRepeatOnLifecycleStarted. Null
     * emissions are dropped, and action types not listed here fall to the empty else branch.
     */
    private fun initActionEventsCallback() {
        launchRepeatOnLifecycleStarted {
            mainViewModel.actionEvents()
                .filterNotNull()
                .collect { event ->
                    when (event) {
                        is MainActionEvent.CollapsePlayerThenProcessDeeplink -> {
                            // Goes through collapsePlayerThenProcessDeeplink so the event is kept
                            // in onPlayerCollapsedEvent and can be posted again after a collapse.
                            collapsePlayerThenProcessDeeplink(
                                SetPlayerCollapseStateEvent(event.expand)
                            )
                        }
                        MainActionEvent.DisplayRating -> {
                            // The builder receives the launch minimum, the major-action filter,
                            // the accent color and the header image. Whether the dialog actually
                            // appears is decided inside the rating library.
                            rfRating.getViewBuilder()
                                .atLeastLaunchCount(NUMBER_OF_START_FOR_RATING)
                                .filterOnAction(MAJOR_ACTION_TAG, 1)
                                .setAccentColor(
                                    ContextCompat.getColor(
                                        this@MainActivity,
                                        R.color.colorAccent
                                    )
                                )
                                .setHeaderBackgroundResId(R.drawable.img_bg_dialog_inter)
                                .show()
                        }
                        MainActionEvent.DisplayAtDebuggerView -> {
                            // Attaches the tracker's on-screen debugger; Debugger.remove in
                            // onDestroy takes it away again.
                            Debugger.create(this@MainActivity, trackerATInternet.get())
                            Debugger.setViewerVisibility(true)
                        }
                        is MainActionEvent.DisplayRequestPermissionBattery -> {
                            // Starts the intent built by the view model without changing it.
                            startActivity(event.intent)
                        }
                        is MainActionEvent.DisplayBatteryOptimizationsPermission -> {
                            // Shows a new dialog from the lazily built builder; the user's answer
                            // goes back to the view model through the button callbacks.
                            alertDialogBatteryOptimizations.show()
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Called in onCreate before the first deeplink is handed to the view model, so both flows are
     * collected from that point on.
     */
    private fun initCallBacks() {
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    /**
     * Turns view-model navigation events into fragment loads, activity starts, dialogs or a toast.
     * Null emissions are dropped and events not listed here are ignored.
     */
    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            mainViewModel.navigationEvents()
                .filterNotNull()
                .collect { event ->
                    when (event) {
                        MainNavigationEvent.ToLive -> {
                            // Events that carry no arguments load by tag only, so a fragment
                            // already held under that tag is reused before a new one is made.
                            loadFragment("TAG_FRAGMENT_LIVE")
                        }
                        MainNavigationEvent.ToContact -> {
                            loadFragment("TAG_FRAGMENT_CONTACT")
                        }
                        MainNavigationEvent.ToPrograms -> {
                            loadFragment("TAG_FRAGMENT_PROGRAMS")
                        }
                        MainNavigationEvent.ToVideos -> {
                            // Goes through the bus to onEventOpenCustomTabEvent, which opens the
                            // page in a custom tab.
                            eventBus.post(OpenCustomTabEvent("https://www.youtube.com/c/FranceInter"))
                        }
                        is MainNavigationEvent.ToActualities -> {
                            // Fragments that need arguments are built here and passed in, which
                            // bypasses the lookup by tag.
                            loadFragment(
                                fragment = ActualitiesFragment.newInstance(event.browsableTheme),
                                tag = "TAG_FRAGMENT_ACTUALITIES"
                            )
                        }
                        is MainNavigationEvent.ToAppLink -> {
                            loadFragment(
                                fragment = AppLinkFragment.newInstance(event.uri),
                                tag = TAG_FRAGMENT_APP_LINK
                            )
                        }
                        MainNavigationEvent.ToLiveVideo -> {
                            // Picture-in-picture needs API 26 (O), so the PiP activity is chosen
                            // only on those versions.
                            val videoIntent = Intent(
                                this@MainActivity,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    LiveDailymotionPipActivity::class.java
                                } else {
                                    LiveDailymotionActivity::class.java
                                }
                            )
                            // onEventOpenLiveVideoActivityEvent uses the same fixed video id; keep
                            // the two in step.
                            videoIntent.putExtra(
                                "video_id",
                                "x17qw0a"
                            )
                            startActivity(videoIntent)
                        }
                        is MainNavigationEvent.ToCreateAlarms -> {
                            // Arguments follow the positional order of
                            // EditAlarmFragment.newInstance; only stations, hours, minutes and
                            // days come from the event.
                            loadFragment(
                                fragment = EditAlarmFragment.newInstance(
                                    Theme.INTER,
                                    true,
                                    event.stations,
                                    SelectStationType.RADIO_BUTTON,
                                    false,
                                    event.hours,
                                    event.minutes,
                                    event.days
                                ),
                                tag = "TAG_FRAGMENT_EDIT_ALARM"
                            )
                        }
                        is MainNavigationEvent.ToArticle -> {
                            loadFragment(
                                fragment = ArticleFragment.newInstance(event.articleId, null),
                                tag = "TAG_FRAGMENT_ARTICLE"
                            )
                        }
                        is MainNavigationEvent.ToShow -> {
                            loadFragment(
                                fragment = ShowFragment.newInstance(event.showId, false),
                                tag = "TAG_FRAGMENT_SHOW"
                            )
                        }
                        is MainNavigationEvent.ToDiffusion -> {
                            // Only the id and the two flags come from the event; the five nulls
                            // fill the remaining positional parameters.
                            loadFragment(
                                fragment = DiffusionFragment.newInstance(
                                    event.diffusionId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    event.shouldPlay,
                                    event.fromDeeplink
                                ),
                                tag = "TAG_FRAGMENT_DIFFUSION"
                            )
                        }
                        is MainNavigationEvent.ToTopYesterday -> {
                            // Uses the same tag as the news tab. The tab builds its own instance
                            // with false only when no fragment is held under that tag, so while
                            // this one is held, a tab tap reuses it.
                            loadFragment(
                                fragment = NewsFragment.newInstance(true),
                                tag = "TAG_FRAGMENT_NEWS"
                            )
                        }
                        MainNavigationEvent.ToFavorites -> {
                            loadFragment("TAG_FRAGMENT_FAVORITES")
                        }
                        is MainNavigationEvent.ToVoiceMessageDialog -> {
                            val dialogFragment = VoiceMessageDialogFragment.newInstance(
                                event.voiceMessageToPromoteUi
                            )
                            // Runs the promotion check again when the dialog closes.
                            dialogFragment.onDismissDialogCallBack = {
                                mainViewModel.checkVoiceMessagePromotion()
                            }
                            dialogFragment.show(
                                supportFragmentManager,
                                "TAG_FRAGMENT_VOICE_MESSAGE"
                            )
                        }
                        MainNavigationEvent.ToAlarms -> {
                            loadAlarmActivity()
                        }
                        is MainNavigationEvent.ToAddCalendarEvent -> {
                            showAddEventCalendar(
                                title = event.title,
                                description = event.description,
                                beginDateMs = event.beginDateMs,
                                endDateMs = event.endDateMs,
                                location = event.location
                            )
                        }
                        is MainNavigationEvent.PushError -> {
                            // Long toast on the application context when a push action fails.
                            Toast.makeText(
                                applicationContext,
                                R.string.add_event_in_app_push_error,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * True only for STATE_EXPANDED; collapsed, dragging and settling all count as not expanded.
     * playerView must already be bound, so this cannot run before onCreate.
     */
    fun isPlayerExpanded(): Boolean =
        (playerView.state == BottomSheetBehavior.STATE_EXPANDED)

    /**
     * Manage App link deeplink
     */
    private fun manageAppLinkAndDeeplink(intent: Intent) {
        // All deeplink and app-link parsing is left to the view model; both callers clear the
        // intent's data afterwards.
        mainViewModel.manageAppLinkAndDeeplink(this, intent)
    }

    /**
     * Turns do-not-disturb off (onPause turns it back on) and shows a message that was held while
     * it was on, if there is one.
     */
    private fun manageDisplayInAppPush() {
        Batch.Messaging.setDoNotDisturbEnabled(false)
        val message = Batch.Messaging.popPendingMessage()
        if (message != null) {
            Batch.Messaging.show(this, message)
        }
    }

    /**
     * Opens an RFEngage interaction in this activity's fragment manager. creation and variant are
     * computed once and captured by the local trackItem, so each tracking event from that
     * interaction reaches the view model with the same uuid and title.
     */
    fun openInteraction(
        interaction: InteractionDto,
        subtitle: String? = null,
        interactionTitle: String
    ) {
        val creation = TrackingDataType(TrackingDataType.DataType.EMISSION, interaction.uuid)
        val variant = TrackingDataType(TrackingDataType.DataType.CUSTOM, interactionTitle)

        fun trackItem(trackingEvent: RFEngageTrackingEvent) {
            mainViewModel.onTrackingEvent(
                trackingEvent,
                creation,
                variant,
                interactionTitle
            )
        }

        RFEngage.openInteraction(
            apiKey = interaction.apiKey,
            interactionId = interaction.id,
            showName = subtitle,
            pageName = interactionTitle,
            trackItem = ::trackItem,
            fragmentManager = supportFragmentManager
        )
    }

    /**
     * Receives actions from the media provider only while the callback is registered, which is
     * between onResume and onPause.
     */
    private fun playerCustomAction(action: PlayerCustomAction) {
        when (action) {
            is PlayerCustomAction.ShowPlayerMore -> {
                showPlayerMoreActionsSheetDialog(action.diffusionId)
            }
            is PlayerCustomAction.FavoriteShowAddRemove -> {
                // Updates the favourite through the view model, then tracks the click through the
                // binder when one is present.
                mainViewModel.onFavouriteSelected(
                    action.showId,
                    action.showName,
                    action.favouriteShowType
                )
                getInterPlayerAutoBinder()
                    ?.trackFavouriteClick(
                        action.favouriteShowType,
                        action.extras
                    )
            }
        }
    }

    /**
     * Forwards the action's JSON argument to the view model and ignores the other callback
     * arguments.
     */
    private fun registerBatchActions() {
        Batch.Actions.register(
            UserAction(BATCH_USER_ACTION_ADD_CALENDAR) { _, _, json, _ ->
                mainViewModel.onMessagePushed(json)
            }
        )
    }

    private fun registerPlayerCustomAction() {
        // Overwrites any earlier callback; unregisterPlayerCustomAction sets it back to null in
        // onPause.
        getCustomMediaProvider()?.playerCustomerActionCallback = ::playerCustomAction
    }

    /**
     * Set up only on Q and later (see onCreate). The bottom padding becomes the sum of the top and
     * bottom insets, so top 24 px and bottom 48 px give 72 px. Left, right and top padding stay
     * the same. The same insets are returned, not consumed, so other views still receive them.
     */
    private fun setWindowInsetsWithPlayerView(view: PlayerView) {
        rootView.setOnApplyWindowInsetsListener { _, insets ->
            val topInset = insets.systemWindowInsetTop
            val bottomInset = insets.systemWindowInsetBottom
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                topInset + bottomInset
            )
            insets
        }
    }

    /**
     * Builds the calendar insert intent through ExternalIntentUtils and starts it; location may be
     * null.
     */
    private fun showAddEventCalendar(
        title: String,
        description: String,
        beginDateMs: Long,
        endDateMs: Long,
        location: String?
    ) {
        startActivity(
            ExternalIntentUtils.getCalendarIntent(
                title,
                description,
                beginDateMs,
                endDateMs,
                location
            )
        )
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so it closes only through a
     * button. Both buttons call the click use case, and the positive one also opens the system
     * manager's protect screen by its explicit package and class name.
     */
    private fun showHuaweiProtectedAppActivationDialog() {
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.huawei_protected_app_dialog_title)
            setMessage(R.string.huawei_protected_app_dialog_message)
            setPositiveButton(R.string.huawei_protected_app_dialog_protect_action) { _, _ ->
                onHuaweiProtectedAppActivationDialogClickedUseCase.exec()
                val intent = Intent()
                intent.setClassName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
                startActivity(intent)
            }
            setNegativeButton(R.string.huawei_protected_app_dialog_cancel_action) { _, _ ->
                onHuaweiProtectedAppActivationDialogClickedUseCase.exec()
            }
        }.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Creates a new sheet on each call; unlike showErrorSheetDialog, it does not look up an
     * existing instance by tag.
     */
    private fun showPlayerMoreActionsSheetDialog(diffusionId: String) {
        PlayerMoreActionsSheetDialogFragment.newInstance(
            diffusionId
        ).show(supportFragmentManager, "PlayerMoreActionsSheetDialogFragment")
    }

    fun showTalviRenAppRedirectionDialog(
        imageUrl: String?,
        redirectUrl: String,
        diffusionId: String,
        showId: String? = null,
        origin: RedirectionOrigin?,
        category: String? = null,
        advertiserId: String? = null
    ) {
        // Passes every argument to the dialog fragment unchanged and shows it under a fixed tag.
        TalviRenAppRedirectionDialogFragment.newInstance(
            imageUrl = imageUrl,
            redirectUrl = redirectUrl,
            diffusionId = diffusionId,
            showId = showId,
            origin = origin,
            category = category,
            advertiserId = advertiserId
        ).show(
            supportFragmentManager,
            "TalviRenAppRedirectionDialogFragment"
        )
    }

    private fun unregisterBatchActions() {
        // Must use the same name as registerBatchActions.
        Batch.Actions.unregister(BATCH_USER_ACTION_ADD_CALENDAR)
    }

    private fun unregisterPlayerCustomAction() {
        getCustomMediaProvider()?.playerCustomerActionCallback = null
    }

    /**
     * Utils methods
     */
    fun bottomNavigationCheck(mainNavigationBottomTabId: MainNavigationBottomTabId) {
        // Checks the menu item whose id the enum carries.
        bottomNavigationView.menu.findItem(mainNavigationBottomTabId.id).isChecked = true
    }

    fun loadAlarmActivity() {
        // The alarm stations are read from alarmsUseCase when this is called and passed in the
        // intent.
        startActivity(
            AlarmsActivity.newIntent(
                applicationContext,
                alarmsUseCase.getAlarmStations()
            )
        )
    }

    fun loadFragment(fragment: Fragment?, tag: String) {
        // Picks the fragment in this order: the given instance, then one already held under the
        // tag, then a new one from getFragmentFromTag. Example:
        // loadFragment("TAG_FRAGMENT_CREDITS") with no credits fragment held creates a
        // CreditsFragment.
        val fragmentToLoad = fragment
            ?: (supportFragmentManager.findFragmentByTag(tag) ?: getFragmentFromTag(tag))
        // Nothing is loaded if no fragment was found or the tag is empty.
        if (fragmentToLoad != null && !TextUtils.isEmpty(tag)) {
            // Each replace pushes an unnamed back-stack entry, which onBackPressed counts.
            // commitAllowingStateLoss lets the commit go through after state has been saved, but
            // then the change can be lost if the activity is restored.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragmentToLoad, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    fun loadFragment(tag: String) {
        loadFragment(null, tag)
    }

    override fun onBackPressed() {
        // The player view handles back first, and true means it consumed the press.
        if (playerView.onBackPressed()) return

        val frg = supportFragmentManager
        // With one entry left (the fragment from the first loadFragment in onCreate), the activity
        // finishes, because popping that entry would leave the container empty.
        if (frg.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Activity life cycle methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscribers below also get events
        // while the activity is stopped.
        eventBus.register(this)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setContentView(R.layout.activity_main)
        // The views must be bound before initCallBacks and the first loadFragment, because the
        // handlers use them.
        rootView = findViewById(R.id.main_layout)
        bottomNavigationView = findViewById(R.id.bottom_navigation_view)
        bottomNavigationView.setOnItemSelectedListener(this)
        playerView = findViewById(R.id.player_view)

        initCallBacks()

        // Runs only on a fresh start. After recreation the fragment manager restores the container
        // and back stack itself, and the launch is not counted again.
        if (savedInstanceState == null) {
            loadFragment("TAG_FRAGMENT_LIVE")
            rfRating.hitAppLaunch()
            // Rating is considered only when the launch intent carries no deeplink data.
            if (intent.data == null) {
                mainViewModel.manageRating()
            }
            mainViewModel.checkVoiceMessagePromotion()
            val intent = intent
            manageAppLinkAndDeeplink(intent)
            // Clears the data so later reads of the activity intent do not see the same deeplink
            // again.
            getIntent().data = null
        }

        // Runs on every creation, fresh or restored; the protect dialog is shown only from the
        // success-event handler below.
        getHuaweiProtectActivityAvailableUseCase.exec()

        orientation = resources.configuration.orientation
        shouldTrackPlayer = true
        // getInt falls back to the current value, so a missing key counts as no rotation. Example:
        // saved 1 (portrait) and current 2 (landscape) post a sticky OnOrientationChangedEvent and
        // clear shouldTrackPlayer; saved 2 and current 2 do neither.
        if (savedInstanceState != null &&
            orientation != savedInstanceState.getInt(STATE_ORIENTATION, orientation)
        ) {
            eventBus.postSticky(OnOrientationChangedEvent())
            shouldTrackPlayer = false
        }

        mainViewModel.handleDisplayATDebugger()
        mainViewModel.handleDisplayBatteryOptimizations()

        resumePlayerUseCase.exec()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The insets listener is set only from API 29 (Q).
            setWindowInsetsWithPlayerView(playerView)
        }
    }

    override fun onDestroy() {
        // Unregisters from the bus first, then releases the player connection and the tracker
        // debugger.
        eventBus.unregister(this)
        playerConnector.disconnect()
        Debugger.remove()
        super.onDestroy()
    }

    /**
     * Event bus callbacks
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoadAlarmsFragmentEvent) {
        loadAlarmActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SetPlayerCollapseStateEvent) {
        // Compares the requested state with the current one. If the player is expanded and expand
        // is false, it collapses and then reposts the stored onPlayerCollapsedEvent. If it is not
        // expanded and expand is true, it expands. In every other case nothing happens.
        val busExpanded = isPlayerExpanded()
        when {
            busExpanded && !event.expand -> {
                playerView.collapseThenExecute {
                    onPlayerCollapsedEvent?.let { eventBus.post(it) }
                }
            }
            // Expands only when the player is not expanded; an expanded player is left as it
            // is.
            !isPlayerExpanded() && event.expand -> {
                playerView.expand()
            }
        }
    }

    /**
     * ASYNC mode runs this on a background thread, so the view-model call below is made off the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnConnectivityChangeEvent) {
        if (event.isNetworkAvailable) {
            mainViewModel.refreshRestrictedSpecificShowsCache()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateFavouriteShowSucceedEvent) {
        // Shows the toast, copies the new favourite state onto the player's playable item, then
        // sends the favourite-show tags again.
        FavouriteShowUtils.showFavouriteToast(this, event.favouriteShow, event.isFavourite)
        getCustomMediaProvider()?.run {
            onUpdatePlayableItemFavorite(event.favouriteShow, event.isFavourite)
        }
        trackBatchCustomFavoriteShowsTagsUseCase.sendCustomFavoriteShowsTags()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGetCommunicationFormActivityEvent(event: GetCommunicationFormActivityEvent) {
        startActivity(
            CommunicationFormActivity.intent(
                this,
                event.subject
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGetHuaweiProtect(event: GetHuaweiProtectActivityAvailableSucceedEvent) {
        showHuaweiProtectedAppActivationDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenCustomTabEvent(event: OpenCustomTabEvent) {
        // All three external-open handlers pass this activity as the context to
        // ExternalIntentUtils.
        ExternalIntentUtils.openCustomTab(this, event.url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenExternalPhoneContactEvent(event: OpenExternalPhoneContactEvent) {
        ExternalIntentUtils.openDialApp(this, event.uri)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenExternalUriEvent(event: OpenExternalUriEvent) {
        ExternalIntentUtils.openUri(this, event.uri)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenLiveVideoActivityEvent(event: OpenLiveVideoActivityEvent) {
        // Same activity choice and video id as the ToLiveVideo navigation event.
        val videoIntent = Intent(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LiveDailymotionPipActivity::class.java
            } else {
                LiveDailymotionActivity::class.java
            }
        )
        videoIntent.putExtra(
            "video_id",
            "x17qw0a"
        )
        startActivity(videoIntent)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventRatingMajorActionDoneEvent(event: RatingMajorActionDoneEvent) {
        // ASYNC like the connectivity handler; each event adds one hit to MAJOR_ACTION_TAG, which
        // the rating filter checks.
        rfRating.hitAction(MAJOR_ACTION_TAG)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTrackPlayerFragmentActionEvent(event: TrackPlayerFragmentActionEvent) {
        // Tracks only when the current container fragment maps to a feature domain; otherwise the
        // event is dropped.
        getCurrentTrackingFeatureDomain()?.let { featureDomain ->
            trackClickUseCase.exec(
                TrackingClickConfig.getUseCaseEnumForTag(
                    featureDomain,
                    event.adEmplacementDetail,
                    event.format
                ),
                event.creation,
                event.variant
            )
        }
    }

    /**
     * Navigation bar view methods
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each tab loads by tag and sends its own click-tracking config.
        when (item.itemId) {
            R.id.nav_menu_home -> {
                loadFragment("TAG_FRAGMENT_LIVE")
                trackClickUseCase.exec(TrackingClickConfig.TabbarHome)
            }
            R.id.nav_menu_programs -> {
                loadFragment("TAG_FRAGMENT_PROGRAMS")
                trackClickUseCase.exec(TrackingClickConfig.TabbarProgram)
            }
            R.id.nav_menu_news -> {
                loadFragment("TAG_FRAGMENT_NEWS")
                trackClickUseCase.exec(TrackingClickConfig.TabbarCategories)
            }
            R.id.nav_menu_favourite_shows -> {
                loadFragment("TAG_FRAGMENT_FAVORITES")
                trackClickUseCase.exec(TrackingClickConfig.TabbarFavourite)
            }
        }
        // Returns true for every id, including ids not listed, so the navigation bar shows the
        // tapped item as selected.
        return true
    }

    override fun onNewIntent(intent: Intent) {
        // Batch sees the received intent first.
        Batch.onNewIntent(this, intent)

        // An intent nested under the splash extra takes the place of the received one; the super
        // call, deeplink handling and data clearing all use the chosen intent.
        val startIntent: Intent? =
            intent.getParcelableExtra("SplashActivity.deeplink.startintent")
        val i: Intent = startIntent ?: intent
        super.onNewIntent(i)
        manageAppLinkAndDeeplink(i)
        i.data = null
    }

    override fun onPause() {
        // Undoes what onResume set up and saves the player state.
        super.onPause()
        unregisterPlayerCustomAction()
        unregisterBatchActions()
        stopListeningConnectivityChangeUseCase.exec(this)
        stopListeningCastStateChangeUseCase.exec(this)
        savePlayerStateForResumingUseCase.exec()
        // Turned on last, so push messages stay pending until manageDisplayInAppPush shows them on
        // the next resume.
        Batch.Messaging.setDoNotDisturbEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        startListeningConnectivityChangeUseCase.exec(this)
        startListeningCastStateChangeUseCase.exec(this)
        // The expanded-player screen is tracked on resume unless this resume follows a rotation;
        // the flag is then set again so later resumes track.
        if (isPlayerExpanded() && shouldTrackPlayer) {
            trackPlayerExpandedViewScreenUseCase.exec()
        }
        shouldTrackPlayer = true
        // A recovery alarm dialog builder is created on every resume; its listener opens the
        // alarms activity.
        AlarmDialog.Recovery.Builder(this@MainActivity, R.style.AppTheme)
            .setOnGoToAlarmScreenClickListener { _, _ ->
                loadAlarmActivity()
            }
            .show(true, true)
        // Any pending in-app message is shown before the player callback and push action are
        // registered.
        manageDisplayInAppPush()
        registerPlayerCustomAction()
        registerBatchActions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so the next onCreate can compare orientations.
        outState.putInt(STATE_ORIENTATION, orientation)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes on every start; the connectivity handler also refreshes when the network
        // becomes available.
        mainViewModel.refreshRestrictedSpecificShowsCache()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up takes the same path as back, including the player check and the single-entry finish.
        onBackPressed()
        return true
    }

    fun popBackStack() {
        // Pops without the single-entry check that onBackPressed makes, so it can empty the
        // container.
        supportFragmentManager.popBackStack()
    }

    fun showCommunicationSheetDialog(
        showId: String,
        diffusionId: String,
        timestamp: Long,
        communicationItems: List<CommunicationItemUI>,
        subjectMessage: String
    ) {
        // Creates a new sheet on each call; the timestamp is passed as startTime.
        CommunicationSheetDialogFragment.newInstance(
            showId = showId,
            diffusionId = diffusionId,
            startTime = timestamp,
            communicationItemUis = communicationItems,
            subjectMessage = subjectMessage
        ).show(supportFragmentManager, "CommunicationSheetDialogFragment")
    }

    fun showErrorSheetDialog(retryCallback: () -> Unit) {
        // Reuses a sheet already held under its tag before creating a new one.
        val dialogFragment =
            supportFragmentManager.findFragmentByTag("ErrorSheetDialogFragment") as?
            ErrorSheetDialogFragment ?: ErrorSheetDialogFragment.newInstance()
        // The callback is set before the isAdded check, so a second call while the sheet is shown
        // replaces the retry action and returns without showing another sheet.
        dialogFragment.setOnDismissDialogCallBack {
            retryCallback.invoke()
        }
        if (dialogFragment.isAdded) {
            return
        }
        dialogFragment.show(supportFragmentManager, "ErrorSheetDialogFragment")
    }
}
