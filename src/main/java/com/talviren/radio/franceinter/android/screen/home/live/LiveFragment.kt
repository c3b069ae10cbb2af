/*
 * Runs the home live-radio screen by passing events from the event bus, the ad SDK and user clicks
 * into LiveViewModel, and rendering what that view model emits. Three flows are collected once the
 * view exists. View states redraw the metadata, breaking news and play button. Action events show
 * ads, error sheets and the react dialog. Navigation events open fragments, activities or custom
 * tabs through MainActivity. Ads are requested on every resume, either at once or after the SDK
 * reports that it has initialized, and the loaded ad or failure comes back through the view model
 * as an action event.
 */
package com.talviren.radio.franceinter.android.screen.home.live

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.soltebex.SolteBexFactory
import com.soltebex.MNGNativeObject
import com.soltebex.listener.SolteBexSDKFactoryListener
import com.soltebex.listener.MNGBannerListener
import com.soltebex.listener.MNGNativeListener
import com.soltebex.util.MNGFrame
import com.talviren.progresscirclebutton.ProgressOvalButton
import com.talviren.progresscirclebutton.listener.setListener
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentHomeLiveBinding
import com.talviren.radio.franceinter.android.domain.ads.config.AdConfig
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataErrorEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataSucceedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveFailedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.common.OpenLiveVideoActivityEvent
import com.talviren.radio.franceinter.android.domain.utils.CastUtils
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.article.ArticleFragment
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.extension.fadeIn
import com.talviren.radio.franceinter.android.screen.extension.fadeOut
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.settings.SettingsActivity
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi
import com.talviren.radio.franceinter.android.ui.model.CommunicationsChoiceUi
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi
import com.talviren.radio.franceinter.android.ui.model.PlayerStateUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseInvisible
import com.talviren.radio.franceinter.android.ui.utils.navigation.MainNavigationBottomTabId
import com.talviren.radio.franceinter.android.utils.AppLog
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects the fields below before onViewCreated runs, and as the SDK init listener the
 * fragment receives the two callbacks that either start loading ads or hide the ad slots.
 */
@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), SolteBexSDKFactoryListener {

    /**
     * It is lazy so the injected viewModelFactory exists before the first access, whether that
     * comes from an event handler or from onViewCreated. The ViewModelProvider owner is this
     * fragment, so the view model outlives view recreation but not the fragment.
     */
    private val liveViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory,
        ).get(LiveViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LiveViewModel>

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var soltebexFactory: SolteBexFactory

    @Inject
    lateinit var adConfig: AdConfig

    private lateinit var binding: FragmentHomeLiveBinding

    /**
     * It is null while the fragment is detached, so every call made through it is then skipped
     * without effect.
     */
    private val mainActivity: MainActivity?
        get() = activity as MainActivity?

    private fun createOptionsMenu() {
        // If there is no context, the method returns before the menu is inflated, so the toolbar
        // keeps no items and no click listener.
        val ctx = context ?: return
        binding.toolBar?.inflateMenu(R.menu.menu_fragment_live)
        val menuCast: MenuItem? = binding.toolBar?.menu?.findItem(R.id.menu_action_cast)
        // The cast route button is wired only when the inflated menu has the cast item and
        // CastUtils reports cast support for this context. Otherwise the item is left as the menu
        // resource defines it.
        if (menuCast != null && CastUtils.isCastAvailable(ctx)) {
            binding.toolBar?.menu?.let { menu ->
                CastButtonFactory.setUpMediaRouteButton(
                    ctx,
                    menu,
                    R.id.menu_action_cast
                )
            }
        }
        binding.toolBar?.setOnMenuItemClickListener(menuItemClickListener)
    }

    /**
     * Each known menu id is forwarded to the view model and reported as handled. Any other id
     * falls through to onOptionsItemSelected, and its result is what the toolbar receives.
     */
    var menuItemClickListener = Toolbar.OnMenuItemClickListener {
        var handled = false
        when (it.itemId) {
            R.id.nav_menu_search -> {
                liveViewModel.onSearchMenuItemClicked()
                handled = true
            }
            R.id.nav_menu_video -> {
                liveViewModel.onVideoMenuItemClicked()
                handled = true
            }
            R.id.nav_menu_setting -> {
                liveViewModel.onSettingsMenuItemClicked()
                handled = true
            }
            R.id.nav_menu_sleep_mode -> {
                liveViewModel.onSleepMenuItemClicked()
                handled = true
            }
            R.id.nav_menu_alarm -> {
                liveViewModel.onAlarmMenuItemClicked()
                handled = true
            }
            R.id.nav_menu_contact -> {
                liveViewModel.onContactMenuItemClicked()
                handled = true
            }
            else -> {
                handled = onOptionsItemSelected(it)
            }
        }
        handled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // binding is lateinit, so it must be assigned here before onViewCreated and the callbacks
        // touch it. It inflates with the fragment's layoutInflater rather than the inflater
        // parameter.
        binding = FragmentHomeLiveBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    /**
     * The SDK factory is released when the fragment is destroyed, not when its view is, so it
     * survives view recreation on the back stack.
     */
    override fun onDestroy() {
        soltebexFactory.releaseMemory()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated. A recreated view therefore registers
        // again without the subscriber already being registered, which EventBus rejects.
        eventBus.unregister(this)
    }

    /**
     * ASYNC delivery runs every handler here on a background thread, so the view model receives
     * these calls off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetLiveMetadataErrorEvent) {
        liveViewModel.onGetLiveMetadataErrorEvent(event)
    }

    /**
     * Because the event is sticky, the last success posted is delivered right after register. A
     * new view gets the current metadata without waiting for the next fetch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetLiveMetadataSucceedEvent) {
        Log.d(TAG_FRAGMENT_LIVE, "GetLiveMetadataSucceedEvent")
        liveViewModel.onGetLiveMetadataSucceedEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerLaunchLiveFailedEvent) {
        liveViewModel.onPlayerLaunchLiveFailedEvent()
    }

    /**
     * Because the event is sticky, the latest playback state reaches the view model on
     * registration, so the play button starts in the right mode.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerPlaybackStateChangedEvent) {
        liveViewModel.onPlayerPlaybackStateChangedEvent(event)
    }

    /**
     * A failed SDK init hides the label, shimmer, banner and native slots rather than leaving the
     * loading placeholder up.
     */
    override fun onSolteBexSDKFactoryDidFailInitialization(exception: Exception?) {
        logBanner("SolteBexSDKFactoryDidFailInitialization: " + exception?.message)
        hideAdvertising()
    }

    /**
     * This callback is only set up when startAdvertising finds the SDK not yet initialized, and it
     * then runs the same load path as an initialized SDK.
     */
    override fun onSolteBexSDKFactoryDidFinishInitializing() {
        loadAdvertising()
    }

    override fun onPause() {
        super.onPause()
        // onHidden here and onVisible in onResume bracket the time the screen is in the
        // foreground.
        liveViewModel.onHidden()
    }

    override fun onResume() {
        super.onResume()
        // This keeps the bottom navigation on HOME when the screen comes back from the back stack.
        mainActivity?.bottomNavigationCheck(MainNavigationBottomTabId.HOME)
        liveViewModel.onVisible()
        startAdvertising()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Registration happens before the flows are collected. Sticky events may therefore reach
        // the view model first, and their state is rendered once the view-state flow starts
        // collecting.
        eventBus.register(this)
        initCallBacks()
        // A null bundle means a first creation and not a restore after a configuration change, so
        // the screen view is tracked once per real visit.
        if (bundle == null) {
            trackScreen()
        }
        createOptionsMenu()
        setPlayButtonListener()
        binding.buttons?.reactButton?.setOnClickListener { liveViewModel.onReactClicked() }
        // Both the title and the description open the current diffusion.
        binding.liveInfosGroup?.liveTitle?.setOnClickListener { liveViewModel.onRedirectToDiffusion() }
        binding.liveInfosGroup?.liveDescription?.setOnClickListener { liveViewModel.onRedirectToDiffusion() }
        binding.buttons?.smallVariantWatchButton?.setOnClickListener { liveViewModel.onWatchLiveVideoClicked() }
        binding.buttons?.bigVariantWatchButton?.setOnClickListener { liveViewModel.onWatchLiveVideoClicked() }
        binding.breakingNews?.setOnClickListener {
            liveViewModel.onBreakingNewsClicked()
        }
    }

    /**
     * This is the loading state. The label and the animated shimmer are shown, and the banner
     * stays hidden until a loaded ad replaces the shimmer.
     */
    private fun displayLoadingAdvertising() {
        binding.labelAd?.visibility = View.VISIBLE
        binding.bannerAd?.visibility = View.GONE
        binding.shimmerAd?.visibility = View.VISIBLE
        binding.shimmerAd?.startShimmer()
    }

    /**
     * Called both from the init-failure callback and from the HideAdvertising action event. It
     * hides the native slot as well, so whichever format was shown disappears.
     */
    fun hideAdvertising(msg: String? = null) {
        logBanner("hideAdvertising $msg")
        binding.labelAd?.visibility = View.GONE
        binding.bannerAd?.visibility = View.GONE
        binding.shimmerAd?.visibility = View.GONE
        binding.nativeAd?.visibility = View.GONE
    }

    /**
     * Both shimmers stop first. The react and watch buttons are only laid out in the fade-out
     * callback of the info shimmer, so they appear after its placeholder is gone.
     */
    private fun hideMetadataLoading(ui: LiveMetadataUi) {
        binding.shimmerInfo?.stopShimmer()
        binding.shimmerButtons?.stopShimmer()
        binding.shimmerInfo?.fadeOut { showMetadataButtons(ui) }
        binding.shimmerButtons?.fadeOut()
    }

    private fun initActionEventsCallback() {
        launchRepeatOnLifecycleStarted {
            // filterNotNull drops null emissions. The same pattern is used for all three flows.
            liveViewModel.actionEvents()
                .filterNotNull()
                .collect {
                    when (it) {
                        LiveActionEvent.ShowErrorMessage -> {
                            // The retry on the error sheet calls onVisible again, which re-runs
                            // whatever the view model does when the screen becomes visible.
                            mainActivity?.showErrorSheetDialog {
                                liveViewModel.onVisible()
                            }
                        }
                        is LiveActionEvent.HideAdvertising -> hideAdvertising(it.message)
                        is LiveActionEvent.ShowBannerAdvertising -> showBannerAdvertising(it.adView)
                        is LiveActionEvent.ShowNativeAdvertising -> showNativeAdvertising(it.nativeObject)
                        is LiveActionEvent.ShowReactDialog -> onShowCommunicationDialog(it.communicationsChoiceUi)
                        LiveActionEvent.ShowReactErrorMessage -> {
                            mainActivity?.showErrorSheetDialog {
                                // The retry on this sheet repeats the react request.
                                liveViewModel.onReactClicked()
                            }
                        }
                    }.exhaustive
                }
        }
    }

    /**
     * All three collectors are started from onViewCreated, once per view.
     */
    private fun initCallBacks() {
        initViewStateCallback()
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            liveViewModel.navigationEvents()
                .filterNotNull()
                .collect {
                    when (it) {
                        is LiveNavigationEvent.OpenCustomTab -> ExternalIntentUtils.openCustomTab(
                            context,
                            it.url
                        )
                        // A null mainActivity makes each branch a no-op, so a navigation event
                        // that arrives while detached is dropped.
                        LiveNavigationEvent.ToAlarms -> mainActivity?.loadAlarmActivity()
                        is LiveNavigationEvent.ToArticle -> {
                            mainActivity?.loadFragment(
                                ArticleFragment.newInstance(it.articleId, null),
                                "TAG_FRAGMENT_ARTICLE"
                            )
                        }
                        // Contact, search and standby are loaded by tag only, while article and
                        // diffusion pass a fragment built with their id.
                        LiveNavigationEvent.ToContact -> mainActivity?.loadFragment("TAG_FRAGMENT_CONTACT")
                        is LiveNavigationEvent.ToDiffusion -> mainActivity?.loadFragment(
                            DiffusionFragment.newInstance(it.diffusionId),
                            "TAG_FRAGMENT_DIFFUSION"
                        )
                        is LiveNavigationEvent.ToSearch -> mainActivity?.loadFragment("TAG_FRAGMENT_SEARCH")
                        LiveNavigationEvent.ToSettings -> mainActivity?.also { activity ->
                            startActivity(SettingsActivity.intent(activity))
                        }
                        LiveNavigationEvent.ToStandBy -> mainActivity?.loadFragment("TAG_FRAGMENT_STANDBY")
                        // Live video is not opened here. An event is posted, and whatever
                        // subscribes to OpenLiveVideoActivityEvent opens it.
                        LiveNavigationEvent.ToLiveVideo -> eventBus.post(OpenLiveVideoActivityEvent())
                    }.exhaustive
                }
        }
    }

    private fun initViewStateCallback() {
        launchRepeatOnLifecycleStarted {
            liveViewModel.viewStates()
                .filterNotNull()
                .collect {
                    populateUi(it)
                }
        }
    }

    /**
     * The shimmer is shown before the request. adConfig then picks exactly one format, native when
     * enabled and banner otherwise.
     */
    private fun loadAdvertising() {
        displayLoadingAdvertising()
        logBanner("loadAdvertising() adConfig.isNativeAdsEnable = ${adConfig.isNativeAdsEnable()}")
        if (adConfig.isNativeAdsEnable()) {
            loadNativeAdvertising()
        } else {
            loadBannerAdvertising()
        }
    }

    /**
     * The listener holds only a weak reference to the view model. If the factory is busy, no new
     * request is made, and the shimmer stays until a later view model event shows or hides an ad.
     */
    private fun loadBannerAdvertising(): SolteBexFactory {
        soltebexFactory.setPlacementId(adConfig.getBannerPlacementId())
        soltebexFactory.setBannerListener(BannerListener(liveViewModel))
        logBanner("loadBannerAdvertising  isBusy = " + soltebexFactory.isBusy())
        if (!soltebexFactory.isBusy()) {
            logBanner("loadBanner")
            soltebexFactory.loadBanner(adConfig.getBannerFrame())
        }
        return soltebexFactory
    }

    /**
     * This mirrors loadBannerAdvertising with the native placement id and listener, and it takes
     * no frame argument.
     */
    private fun loadNativeAdvertising(): SolteBexFactory {
        soltebexFactory.setPlacementId(adConfig.getNativePlacementId())
        soltebexFactory.setNativeListener(NativeAdListener(liveViewModel))
        logBanner("loadNativeAdvertising  isBusy = " + soltebexFactory.isBusy())
        if (!soltebexFactory.isBusy()) {
            logBanner("loadNative")
            soltebexFactory.loadNative()
        }
        return soltebexFactory
    }

    // Ad logging is switched off
    private fun logBanner(str: String) {
    }

    /**
     * Loading and Error results leave the banner exactly as it was. For a Success, a null or blank
     * title, or one containing FLAG_NOT_DISPLAY_BREAKING_NEWS, hides the banner. Any other title
     * shows it, with the ripple background only when an articleId exists to open.
     */
    private fun onBreakingNewsChanged(result: Result<BreakingNewsUi>) {
        if (result is Result.Success) {
            val bn = result.data
            val message = bn.title
            if (message.isNullOrBlank() || message.contains(FLAG_NOT_DISPLAY_BREAKING_NEWS)) {
                binding.breakingNews?.visibility = View.GONE
            } else {
                binding.breakingNewsMessage?.text = message
                binding.breakingNews?.visibility = View.VISIBLE
                context?.let { ctx ->
                    binding.breakingNews?.background = ctx.getDrawable(
                        if (bn.articleId.isNullOrBlank()) R.drawable.background_breaking_news
                        else R.drawable.background_breaking_news_ripple
                    )
                }
            }
        }
    }

    /**
     * An Error is only logged, so the shimmer or the previous metadata stays on screen.
     */
    private fun onMetadataChanged(result: Result<LiveMetadataUi>) {
        if (result is Result.Success) {
            showMetadata(result.data)
        } else if (result is Result.Loading) {
            showMetadataLoading()
        } else if (result is Result.Error) {
            AppLog.d(TAG_FRAGMENT_LIVE, "onMetadataChanged result error")
        }
    }

    /**
     * A null state, or any value other than these three, returns before setModeType, so the button
     * keeps its current mode.
     */
    private fun onPlayButtonStateChanged(playerStateUi: PlayerStateUi?) {
        val mode = when (playerStateUi) {
            PlayerStateUi.LOADING -> ProgressOvalButton.Type.TYPE_LOAD
            PlayerStateUi.TO_PLAY -> ProgressOvalButton.Type.TYPE_PLAY
            PlayerStateUi.TO_STOP -> ProgressOvalButton.Type.TYPE_STOP
            else -> return
        }
        binding.playLiveButton?.setModeType(mode)
    }

    /**
     * Loading swaps the react button for a progress bar. Success and Error both swap them back,
     * and only Success opens the communication sheet with the received choice.
     */
    internal fun onShowCommunicationDialog(communicationsChoiceUi: Result<CommunicationsChoiceUi>) {
        if (communicationsChoiceUi is Result.Loading) {
            binding.buttons?.reactButtonProgressbar?.visibility = View.VISIBLE
            binding.buttons?.reactButton?.visibility = View.GONE
        } else if (communicationsChoiceUi is Result.Success) {
            binding.buttons?.reactButtonProgressbar?.visibility = View.GONE
            binding.buttons?.reactButton?.visibility = View.VISIBLE
            communicationsChoiceUi.data.let {
                mainActivity?.showCommunicationSheetDialog(
                    it.showId,
                    it.diffusionId,
                    it.startTime,
                    it.communicationItemsUI,
                    it.subjectMessage
                )
            }
        } else if (communicationsChoiceUi is Result.Error) {
            binding.buttons?.reactButtonProgressbar?.visibility = View.GONE
            binding.buttons?.reactButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Every emitted state redraws all three parts, including ones that did not change.
     */
    internal fun populateUi(liveViewState: LiveViewState) {
        onMetadataChanged(liveViewState.liveMetadataUi)
        onBreakingNewsChanged(liveViewState.breakingNewsUi)
        onPlayButtonStateChanged(liveViewState.playerStateUi)
    }

    private fun setPlayButtonListener() {
        binding.playLiveButton?.let {
            // A tap while the button is loading stops playback, the same as a tap on stop, so
            // buffering can be cancelled.
            it.setListener {
                clickOnPlay {
                    liveViewModel.onPlayClicked()
                }
                clickOnLoad {
                    liveViewModel.onStopClicked()
                }
                clickOnStop {
                    liveViewModel.onStopClicked()
                }
            }
        }
    }

    internal fun showBannerAdvertising(adView: View) {
        logBanner("showBannerAdvertising")
        binding.labelAd?.visibility = View.VISIBLE
        // Old children are removed first, so repeated loads leave only the newest banner in the
        // container.
        binding.bannerAd?.removeAllViews()
        binding.bannerAd?.addView(adView)
        binding.bannerAd?.visibility = View.VISIBLE
        binding.shimmerAd?.visibility = View.GONE
    }

    private fun showMetadata(liveTypeMetadata: LiveMetadataUi) {
        liveTypeMetadata.apply {
            binding.liveInfosGroup?.liveTime?.setTextElseInvisible(startAndEndTime)
            binding.liveInfosGroup?.liveTitle?.setTextElseInvisible(title)
            binding.liveInfosGroup?.liveDescription?.setTextElseInvisible(description)
            // Glide loads imageUrl into the cover with a cross-fade, and shows placeHolderImage if
            // the load fails.
            binding.liveCover?.let {
                Glide.with(requireContext())
                    .load(imageUrl)
                    .error(placeHolderImage)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(it)
            }
        }
        // The placeholder teardown comes after the text and image are set, so the content is in
        // place when the shimmer fades.
        hideMetadataLoading(liveTypeMetadata)
    }

    private fun showMetadataButtons(liveMetadataUi: LiveMetadataUi) {
        showReactButton(liveMetadataUi.abtestBigReactButton)
        showWatchButton(liveMetadataUi)
    }

    /**
     * The shimmers are started and shown again each time a Loading result arrives, hiding any
     * metadata already displayed.
     */
    private fun showMetadataLoading() {
        binding.shimmerInfo?.startShimmer()
        binding.shimmerButtons?.startShimmer()
        binding.shimmerInfo?.visibility = View.VISIBLE
        binding.shimmerButtons?.visibility = View.VISIBLE
    }

    internal fun showNativeAdvertising(nativeObject: MNGNativeObject) {
        logBanner("showNativeAdvertising")
        // The native ad is bound before its view is made visible and the shimmer is hidden.
        binding.labelAd?.visibility = View.VISIBLE
        binding.nativeAd?.setNativeObject(nativeObject)
        binding.nativeAd?.visibility = View.VISIBLE
        binding.shimmerAd?.visibility = View.GONE
    }

    /**
     * The abtest flag picks the container height, background and text size together. For example,
     * true gives the size_48dp dimension and 13sp text, while false gives live_button_height and
     * 10sp. Nothing changes while detached.
     */
    private fun showReactButton(abtestBigReactButton: Boolean): Context? {
        context?.let { ctx ->
            val size = ctx.resources?.getDimension(
                if (abtestBigReactButton) R.dimen.size_48dp else R.dimen.live_button_height
            )
            val backgroundDrawable = ContextCompat.getDrawable(
                ctx,
                if (abtestBigReactButton) R.drawable.live_button_small_background else R.drawable.live_button_big_background
            )
            val textSize =
                if (abtestBigReactButton) TEXT_SIZE_REACT_BUTTON_BIG else TEXT_SIZE_REACT_BUTTON_SMALL
            // getDimension returns pixels as a float, and toInt truncates them for the layout
            // height.
            binding.buttons?.reactButtonContainer?.layoutParams?.height = size!!.toInt()
            binding.buttons?.reactButtonContainer?.background = backgroundDrawable
            binding.buttons?.reactButtonContainer?.visibility = View.VISIBLE
            binding.buttons?.reactButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            // The live info block is revealed here together with the react button, after the
            // loading shimmer has faded.
            binding.liveInfosGroup?.liveInfos?.visibility = View.VISIBLE
        }
        return context
    }

    /**
     * Only the variant that matches the abtest flag is used, and the other is GONE. Without live
     * video, the chosen variant is INVISIBLE and keeps its space in the layout, and it fades in
     * only when hasLiveVideo is true.
     */
    private fun showWatchButton(liveMetadataUi: LiveMetadataUi) {
        if (liveMetadataUi.abtestBigReactButton) {
            binding.buttons?.smallVariantWatchButton?.visibility = View.GONE
            binding.buttons?.bigVariantWatchButton?.visibility = if (liveMetadataUi.hasLiveVideo) {
                binding.buttons?.bigVariantWatchButton?.fadeIn()
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        } else {
            binding.buttons?.bigVariantWatchButton?.visibility = View.GONE
            binding.buttons?.smallVariantWatchButton?.visibility = if (liveMetadataUi.hasLiveVideo) {
                binding.buttons?.smallVariantWatchButton?.fadeIn()
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    /**
     * If the ad SDK is not ready yet, this fragment becomes its init listener. Loading then starts
     * from onSolteBexSDKFactoryDidFinishInitializing, and a failed init hides the ad slots.
     */
    private fun startAdvertising() {
        if (SolteBexFactory.isInitialized()) {
            loadAdvertising()
        } else {
            SolteBexFactory.setSolteBexSDKFactoryListener(this)
        }
    }

    private fun trackScreen() {
        liveViewModel.trackViewScreen()
    }

    /**
     * The listener keeps only a weak reference, so the SDK holding it does not keep the view model
     * alive. Once the view model is collected, its callbacks do nothing.
     */
    class BannerListener(liveViewModel: LiveViewModel) : MNGBannerListener {

        private val liveViewModelRef: java.lang.ref.WeakReference<LiveViewModel> =
            java.lang.ref.WeakReference(liveViewModel)

        override fun bannerDidFail(exception: Exception) {
            liveViewModelRef.get()?.onBannerAdFailed(exception.message)
        }

        override fun bannerDidLoad(adView: View, bannerPosition: Int) {
            // bannerPosition is ignored. Only the view is passed on, and it returns as a
            // ShowBannerAdvertising action event.
            liveViewModelRef.get()?.onBannerAdLoaded(adView)
        }

        override fun bannerResize(mngFrame: MNGFrame) {
        }
    }

    /**
     * This uses the same weak-reference pattern as BannerListener. A failure passes no message,
     * unlike the banner failure.
     */
    class NativeAdListener(liveViewModel: LiveViewModel) : MNGNativeListener {

        private val liveViewModelRef: java.lang.ref.WeakReference<LiveViewModel> =
            java.lang.ref.WeakReference(liveViewModel)

        override fun nativeObjectDidFail(exception: Exception) {
            liveViewModelRef.get()?.onNativeAdFailed()
        }

        override fun nativeObjectDidLoad(nativeObject: MNGNativeObject) {
            liveViewModelRef.get()?.onNativeAdLoaded(nativeObject)
        }
    }

    companion object {

        private const val SOLTEBEX_TAG = "debugad_banner"

        @JvmStatic
        fun newInstance(): LiveFragment {
            return LiveFragment()
        }

        const val TAG_FRAGMENT_LIVE = "TAG_FRAGMENT_LIVE"
        /**
         * These are sp values that showReactButton applies with COMPLEX_UNIT_SP according to the
         * abtest flag.
         */
        const val TEXT_SIZE_REACT_BUTTON_BIG = 13f
        const val TEXT_SIZE_REACT_BUTTON_SMALL = 10f

        // Breaking news whose title contains this flag are not displayed
        const val FLAG_NOT_DISPLAY_BREAKING_NEWS = "xxx"
    }
}
