/*
 * Shows the detail screen of one diffusion and turns what its view model emits into views, player
 * events and navigation. onViewCreated seeds the view model from the fragment arguments, sets up
 * the play button and the Compose content, and starts three collectors that run while the fragment
 * is started: view states, one-shot action events and navigation events. View states fill the
 * cover, toolbar title, play button and tags. The Compose content reads its own state flow and
 * embeds a rendered markdown body. Each resume reloads the screen and attaches an app bar listener
 * that fades the play button; each pause detaches it.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.SmartFeed.OBSmartFeed
import com.outbrain.OBSDK.SmartFeed.OBSmartFeedListener
import com.talviren.android.markdown.MarkdownRenderer
import com.talviren.android.cruiserapi.bodymarkdown.ui.activity.dailymotion.DailymotionFullScreenActivity
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentDiffusionBinding
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveEvent
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.event.RefreshWebViewEvent
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.extension.withArguments
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.ui.adapter.OutbrainSmartFeedAdapter
import com.talviren.radio.franceinter.android.ui.bodymarkdown.BodyMarkdownInterface
import com.talviren.radio.franceinter.android.ui.listener.AppBarCollapsedRatioListener
import com.talviren.radio.franceinter.android.ui.utils.ShareManager
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class DiffusionFragment : Hilt_DiffusionFragment(), OBSmartFeedListener {
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Turns the diffusion body html into a native View, which the Compose screen embeds.
     */
    @Inject
    lateinit var markdownRenderer: MarkdownRenderer

    @Inject
    lateinit var shareManager: ShareManager

    /**
     * Used only by the lazy view model below, so it must be injected before that model is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DiffusionViewModel>

    /**
     * Created on first access, which happens in onViewCreated or onResume, after injection. It is
     * scoped to this fragment through ViewModelProvider(this), so it outlives view recreation.
     */
    private val diffusionViewModel: DiffusionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DiffusionViewModel::class.java]
    }

    /**
     * Assigned in onCreateView. Every later method reads it, so touching it before the view exists
     * throws.
     */
    private lateinit var binding: FragmentDiffusionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDiffusionBinding.inflate(layoutInflater, container, false)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        return binding.root
    }

    /**
     * When called, returns the rendered view of the diffusion body (with embedded audio).
     *
     * @return The rendered view, or null when there is nothing to render.
     */
    private fun getDiffusionBodyMarkdownView(diffusionBodyMardownUi: DiffusionBodyMardownUi?): View? {
        // Returns null when the fragment has no mainActivity. The inner return null exits the
        // whole function, not just the let block, when the body, its path or its audio embeds are
        // missing. For example, a body with html but null audioMarkdownEmbeds renders nothing.
        return mainActivity?.let { mainActivityNotNull ->
            if (diffusionBodyMardownUi == null || diffusionBodyMardownUi.diffusion.path == null || diffusionBodyMardownUi.audioMarkdownEmbeds == null) {
                return null
            } else {
                // BodyMarkdownInterface carries the bus, the audio embeds and the diffusion, so
                // audio embedded in the rendered body can reach the player through events.
                markdownRenderer.renderView(
                    mainActivityNotNull,
                    diffusionBodyMardownUi.diffusion.path,
                    diffusionBodyMardownUi.html,
                    BodyMarkdownInterface(
                        eventBus,
                        diffusionBodyMardownUi.audioMarkdownEmbeds,
                        diffusionBodyMardownUi.diffusion
                    )
                )
            }
        }
    }

    private fun initActionEventsCallback() {
        // Collects only while the lifecycle is at least STARTED and resumes after each restart;
        // filterNotNull drops empty emissions.
        launchRepeatOnLifecycleStarted {
            diffusionViewModel.actionEvents()
                .filterNotNull()
                .collect { actionEvent ->
                    when (actionEvent) {
                        is DiffusionActionEvent.ShowErrorMessage -> mainActivity?.showErrorSheetDialog {
                            context?.let { diffusionViewModel.loadScreen(it, isFromDeeplink()) }
                        }

                        is DiffusionActionEvent.LoadOutbrainSmartFeed -> {
                            // The feed gets the url and widget id from the event, draws into the
                            // binding's smart feed view, and reports taps back to this fragment as
                            // its listener.
                            val smartFeed = OBSmartFeed(
                                actionEvent.patchUrl,
                                actionEvent.widgetID,
                                binding.diffusionOutbrainSmartfeed,
                                this@DiffusionFragment
                            )
                            // The adapter is set before start() so that the feed has somewhere to
                            // place what it loads.
                            binding.diffusionOutbrainSmartfeed.adapter =
                                OutbrainSmartFeedAdapter(smartFeed)
                            // Dark mode follows the device theme: when isLight is false, the feed
                            // runs in dark mode.
                            smartFeed.setDarkMode(!DeviceUtils.isLight(requireContext()))
                            smartFeed.start()
                        }

                        is DiffusionActionEvent.PlayerLaunchAodEvent -> eventBus.post(
                            PlayerLaunchAodEvent(
                                Playlist.Solo(actionEvent.diffusion),
                                0,
                                actionEvent.autoplay
                            )
                        )

                        is DiffusionActionEvent.PlayerLaunchAodPlaylistEvent -> eventBus.post(
                            PlayerLaunchAodEvent(
                                Playlist.Solo(actionEvent.diffusion),
                                actionEvent.playlistIndex,
                                actionEvent.useListeningHistory
                            )
                        )

                        is DiffusionActionEvent.PlayerLaunchLiveEvent -> eventBus.post(
                            PlayerLaunchLiveEvent(actionEvent.autoplay)
                        )

                        is DiffusionActionEvent.Share -> shareManager.share(actionEvent.diffusion)
                    }.exhaustive
                }
        }
    }

    /**
     * Each of the three collectors runs in its own lifecycle-bound coroutine, so they run
     * independently of one another.
     */
    private fun initCallBacks() {
        // Observe viewState
        initViewStateCallback()
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    /**
     * Init for navigation events
     */
    private fun initNavigationEventsCallback() {
        // Collects navigation events while started, the same way action events are collected.
        launchRepeatOnLifecycleStarted {
            diffusionViewModel.navigationEvents()
                .filterNotNull()
                .collect { navigationEvent ->
                    when (navigationEvent) {
                        is DiffusionNavigationEvent.OpenCustomTab -> {
                            // The url opens in a custom tab using the nullable fragment context.
                            ExternalIntentUtils.openCustomTab(context, navigationEvent.url)
                        }

                        is DiffusionNavigationEvent.OpenInteraction -> {
                            mainActivity?.openInteraction(
                                navigationEvent.interaction,
                                navigationEvent.customImageUrl,
                                navigationEvent.interactionLabel
                            )
                        }

                        is DiffusionNavigationEvent.OpenTalviRenAppRedirection -> {
                            // The origin is fixed to DIFFUSION, and the last two arguments are
                            // always null from this screen.
                            mainActivity?.showTalviRenAppRedirectionDialog(
                                navigationEvent.imageUrl,
                                navigationEvent.redirectUrl,
                                navigationEvent.diffusionId,
                                navigationEvent.showId,
                                RedirectionOrigin.DIFFUSION,
                                null,
                                null
                            )
                        }

                        is DiffusionNavigationEvent.ToDiffusion -> mainActivity?.loadFragment(
                            newInstance(navigationEvent.diffusionId),
                            TAG_FRAGMENT_DIFFUSION
                        )

                        is DiffusionNavigationEvent.ToShow -> mainActivity?.loadFragment(
                            ShowFragment.newInstance(
                                navigationEvent.showId,
                                navigationEvent.scrollToDiffusion
                            ),
                            "TAG_FRAGMENT_SHOW"
                        )

                        is DiffusionNavigationEvent.ToDailymotion -> {
                            // The video id travels to the full-screen player activity under the
                            // "video_id" extra.
                            val intent =
                                Intent(
                                    activity,
                                    DailymotionFullScreenActivity::class.java
                                )
                            intent.putExtra(
                                "video_id",
                                navigationEvent.dailymotionVideoId
                            )
                            startActivity(intent)
                        }
                    }.exhaustive
                }
        }
    }

    /**
     * Init for view state events
     */
    private fun initViewStateCallback() {
        // Only the classic views are driven from here. The Compose content collects
        // getViewStateStateFlow separately in initViews.
        launchRepeatOnLifecycleStarted {
            diffusionViewModel.viewStates()
                .filterNotNull()
                .collect { viewState ->
                    populateUi(viewState.diffusion)
                }
        }
    }

    /**
     * When called, inits sub views.
     */
    private fun initViews() {
        // A tap on the play button asks the view model to play the main diffusion; the elevation
        // comes from a dimension resource.
        binding.diffusionPlayFloatingButton.setOnPlayClickListener(
            onDiffusionPlayButtonClickListener
        )
        ViewCompat.setElevation(
            binding.diffusionPlayFloatingButton,
            resources.getDimensionPixelSize(R.dimen.fab_elevation).toFloat()
        )

        // The Compose content recomposes whenever the state flow emits and shows nothing while the
        // state is null. getDiffusionBodyMarkdownView runs inside the composition, so it is called
        // again on each recomposition of this block.
        binding.diffComposeView.setContent {
            ApplicationTheme({
                val state by diffusionViewModel.getViewStateStateFlow.collectAsState()
                state?.let {
                    // The vocal interaction callback needs a context and is skipped when the
                    // fragment has none. The other callbacks forward straight to the view model.
                    DiffusionScreen(
                        it,
                        getDiffusionBodyMarkdownView(it.bodyMarkdown),
                        { context?.let { diffusionViewModel.onVocalInteractionAction(it) } },
                        { diffusionViewModel.onPlayOtherDiffusion(it) },
                        { diffusionViewModel.redirectToShow() },
                        { diffusionViewModel.redirectToDailymotionVideo() },
                        { diffusionViewModel.onRedirectToMoreDiffusions() },
                        { diffusionViewModel.redirectToDiffusion(it) },
                        { diffusionViewModel.onRedirectToDiffusionRestricted(it) }
                    )
                }
            })
        }
    }

    /**
     * Reads false when the argument or the whole arguments bundle is absent.
     */
    private fun isFromDeeplink(): Boolean = arguments?.getBoolean(ARG_DIFFUSION_FROM_DEEPLINK) ?: false

    /**
     * The cover is chosen in three cases. If there is a diffusion cover url, it loads into the
     * diffusion cover view. Otherwise, if there is a show cover url, the diffusion cover becomes
     * INVISIBLE, so it keeps its space, and the show cover loads with a placeholder. Otherwise the
     * show cover shows only the placeholder, and its visibility is left unchanged.
     */
    private fun populateCover(diffusionDetailUi: DiffusionDetailUi) {
        /**
         * Sets diffusion cover for diffusion.
         */
        diffusionDetailUi.diffusionCoverImageUrl?.let {
            binding.diffCoverDiffusion.visibility = View.VISIBLE
            Glide.with(this)
                .load(it)
                .into(binding.diffCoverDiffusion)
        } ?: run {
            /**
             * Else set default cover
             */
            val defaultCover =
                PlaceHolderResIds.withId(diffusionDetailUi.diffusionId).squareBigResId
            /**
             * Sets show cover for diffusion.
             */
            diffusionDetailUi.diffusionShowCoverImageUrl?.let {
                // The placeholder is picked from the diffusion id through PlaceHolderResIds, so
                // the same diffusion always gets the same default image.
                binding.diffCoverDiffusion.visibility = View.INVISIBLE
                binding.diffCoverShow.visibility = View.VISIBLE
                Glide.with(this)
                    .load(it)
                    .placeholder(defaultCover)
                    .into(binding.diffCoverShow)
            } ?: run {
                /**
                 * Else set default cover
                 */
                binding.diffCoverShow.setImageResource(defaultCover)
            }
        }
    }

    /**
     * Runs for every view state, so each flag below is set to either visible or gone on every
     * pass, apart from the toolbar title.
     */
    private fun populateUi(diffusionDetailUi: DiffusionDetailUi) {
        populateCover(diffusionDetailUi)

        // A null title leaves the title from the previous state in place.
        diffusionDetailUi.diffusionToolbarTitle?.let { binding.collapsingToolbar.title = it }

        // The play button gets the diffusion both as its tag and through setDiffusion.
        binding.diffusionPlayFloatingButton.tag = diffusionDetailUi.diffusionDto
        binding.diffusionPlayFloatingButton.setDiffusion(diffusionDetailUi.diffusionDto)
        binding.diffusionPlayFloatingButton.visibility =
            if (diffusionDetailUi.diffusionPlayFabVisibility) View.VISIBLE else View.GONE
        binding.diffusionPlayFloatingButton.contentDescription =
            diffusionDetailUi.diffusionPlayFabContentDescription
        binding.diffTagLive.visibility =
            if (diffusionDetailUi.diffusionTagLiveVisibility) View.VISIBLE else View.GONE
        binding.diffTagComingSoon.visibility =
            if (diffusionDetailUi.diffusionTagComingSoonVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Reads the binding, so it is only valid once onCreateView has run.
     */
    override val toolbar: Toolbar
        get() = binding.toolBar

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The cast options are added after the menu is inflated, so both sets of items appear.
        inflater.inflate(R.menu.menu_fragment_diffusion, menu)
        onCreateCastOptionsMenu(menu)
    }

    /**
     * Runs on the main thread and reloads the screen with the current deeplink flag; it does
     * nothing if there is no context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshWebViewEvent?) {
        context?.let { diffusionViewModel.loadScreen(it, isFromDeeplink()) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_share) {
            // The view model then emits a Share action event, which the collector above passes to
            // shareManager.
            diffusionViewModel.shareDiffusionSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed here because onResume adds it again, which keeps exactly one copy attached while
        // the fragment is resumed.
        binding.appbar.removeOnOffsetChangedListener(onRationOffsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // The screen reloads on every resume, including the first one after onViewCreated.
            diffusionViewModel.loadScreen(it, isFromDeeplink())
        }
        binding.appbar.addOnOffsetChangedListener(onRationOffsetChangedListener)
    }

    /**
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setHasOptionsMenu runs before the toolbar becomes the support action bar, so the menu
        // callbacks above are invoked. initViews runs before the collectors start, so the first
        // view state finds the play button already set up.
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        mainActivity?.setSupportActionBar(binding.toolBar)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initViews()
        initCallBacks()

        // init runs only on a first creation. A fragment recreated with saved state skips it, and
        // nothing happens when the id argument is missing.
        if (savedInstanceState == null) {
            arguments?.getString(ARG_DIFFUSION_ID)?.let { diffusionId ->
                diffusionViewModel.init(
                    diffusionId,
                    diffusionTitle = arguments?.getString(ARG_DIFFUSION_TITLE),
                    diffusionShowTitle = arguments?.getString(ARG_DIFFUSION_SHOW_TITLE),
                    diffusionShowAuthors = arguments?.getString(ARG_DIFFUSION_AUTHORS),
                    diffusionShouldPlay = arguments?.getBoolean(ARG_DIFFUSION_SHOULD_PLAY) ?: false
                )
            }
        }
    }

    /**
     * Listeners.
     *
     */

    private val onDiffusionPlayButtonClickListener = View.OnClickListener {
        diffusionViewModel.onPlayMainDiffusionSelected()
    }

    /**
     * Built with FACTOR_ANIMATOR_ALPHA, and it sets the play button's alpha straight from the
     * collapse ratio it reports.
     */
    private val onRationOffsetChangedListener = object : AppBarCollapsedRatioListener(FACTOR_ANIMATOR_ALPHA) {
        override fun onCollapsedRatioChanged(ratio: Float) {
            binding.diffusionPlayFloatingButton.alpha = ratio
        }
    }

    override fun userTappedOnAboutOutbrain() {
        // The about page url comes from the Outbrain SDK, not from the recommendation data.
        val outbrainAboutURL = Outbrain.getOutbrainAboutURL()
        ExternalIntentUtils.openCustomTab(context, outbrainAboutURL)
    }

    override fun userTappedOnAdChoicesIcon(url: String) {
        ExternalIntentUtils.openCustomTab(context, url)
    }

    override fun userTappedOnRecommendation(rec: OBRecommendation) {
        // Outbrain.getUrl builds the address to open from the tapped recommendation.
        val urlStringCustom = Outbrain.getUrl(rec)
        ExternalIntentUtils.openCustomTab(context, urlStringCustom)
    }

    override fun userTappedOnVideo(url: String) {
        ExternalIntentUtils.openCustomTab(context, url)
    }

    companion object {
        /**
         * Public so that other screens, and this fragment for ToDiffusion, can load diffusion
         * fragments under one shared tag.
         */
        const val TAG_FRAGMENT_DIFFUSION = "TAG_FRAGMENT_DIFFUSION"

        private const val ARG_DIFFUSION_ID = "arg_diffusion_id"
        private const val ARG_DIFFUSION_TITLE = "arg_diffusion_title"
        private const val ARG_DIFFUSION_TYPE = "arg_diffusion_type"
        private const val ARG_DIFFUSION_SHOW_TITLE = "arg_diffusion_show_title"
        private const val ARG_DIFFUSION_AUTHORS = "arg_diffusion_authors"
        private const val ARG_DIFFUSION_START_TIME = "arg_diffusion_start_time"
        private const val ARG_DIFFUSION_SHOULD_PLAY = "arg_diffusion_should_play"
        private const val ARG_DIFFUSION_FROM_DEEPLINK = "arg_diffusion_from_deeplink"

        private const val FACTOR_ANIMATOR_ALPHA = 2.0f

        /**
         * Packs every parameter into the arguments bundle with withArguments. A null startTime is
         * stored as -1L, so, for example, newInstance("42") saves -1 as the start time and false
         * for both autoplay and fromDeeplink.
         */
        fun newInstance(
            diffusionId: String,
            diffusionTitle: String? = null,
            diffusionType: String? = null,
            diffusionShowTitle: String? = null,
            diffusionAuthors: String? = null,
            startTime: Long? = null,
            autoplay: Boolean = false,
            fromDeeplink: Boolean = false
        ) = DiffusionFragment()
            .withArguments(
                ARG_DIFFUSION_ID to diffusionId,
                ARG_DIFFUSION_TITLE to diffusionTitle,
                ARG_DIFFUSION_TYPE to diffusionType,
                ARG_DIFFUSION_SHOW_TITLE to diffusionShowTitle,
                ARG_DIFFUSION_AUTHORS to diffusionAuthors,
                ARG_DIFFUSION_START_TIME to (startTime ?: -1L),
                ARG_DIFFUSION_SHOULD_PLAY to autoplay,
                ARG_DIFFUSION_FROM_DEEPLINK to fromDeeplink
            )
    }
}
