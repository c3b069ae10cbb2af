/*
 * Displays one article. The fragment inflates a view binding and hosts a Compose view that draws
 * the article body and an optional video header from the view model's state flow. A separate
 * collector fills the cover image and toolbar titles from the same view states. The view model is
 * started with the id and title from the arguments on first creation, then reloaded on every
 * resume and on each refresh event from the event bus. One-off action events trigger sharing, the
 * Outbrain smart feed or an error sheet, and the fragment, as the feed's listener, opens every
 * tapped link in a custom tab.
 */
package com.talviren.radio.franceinter.android.screen.article

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.SmartFeed.OBSmartFeed
import com.outbrain.OBSDK.SmartFeed.OBSmartFeedListener
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentArticleBinding
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.event.RefreshWebViewEvent
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.extension.withArguments
import com.talviren.radio.franceinter.android.theme.ApplicationTheme
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.adapter.OutbrainSmartFeedAdapter
import com.talviren.radio.franceinter.android.ui.bodymarkdown.BodyMarkdownProvider
import com.talviren.radio.franceinter.android.ui.utils.ShareManager
import com.talviren.radio.franceinter.android.utils.exhaustive
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

/**
 * Implements OBSmartFeedListener so the smart feed built for a LoadOutbrainSmartFeed event can
 * report taps back to this fragment.
 */
class ArticleFragment : Hilt_ArticleFragment(), OBSmartFeedListener {

    @Inject
    lateinit var bodyMarkdownProvider: BodyMarkdownProvider

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var shareManager: ShareManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ArticleViewModel>

    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentArticleBinding

    /**
     * Created on first access, after injection has filled viewModelFactory; scoping the provider
     * to this fragment keeps one view model across configuration changes.
     */
    private val articleViewModel: ArticleViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ArticleViewModel::class.java)
    }

    companion object {
        private const val ARG_ARTICLE_ID = "arg_article_id"
        private const val ARG_ARTICLE_TITLE = "arg_article_title"

        const val TAG_FRAGMENT_ARTICLE = "TAG_FRAGMENT_ARTICLE"

        /**
         * Title may be null; both values are read back in onViewCreated.
         */
        fun newInstance(articleId: String, title: String?): ArticleFragment {
            return ArticleFragment().withArguments(
                ARG_ARTICLE_ID to articleId,
                ARG_ARTICLE_TITLE to title
            )
        }
    }

    /**
     * Clearing the scroll flags stops the app bar from collapsing, and the collapsing area is
     * hidden and pinned to a fixed height, rounded to whole pixels. Used when the article has a
     * video header.
     */
    internal fun disableCollapsingLayout() {
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        binding.collapsingToolbar.isTitleEnabled = false
        binding.collapsingContainer.visibility = View.GONE
        binding.collapsingToolbar.layoutParams?.height = resources
            .getDimension(R.dimen.common_collapsing_toolbar_height)
            .roundToInt()
    }

    /**
     * Null when the fragment is detached or the host is not a MainActivity, so every caller uses
     * safe calls.
     */
    private val mainActivity: MainActivity?
        get() = if (isAdded) {
            activity as? MainActivity
        } else null

    private fun initActionEventsCallback() {
        launchRepeatOnLifecycleStarted {
            // Null emissions are dropped, so only real events reach the when.
            articleViewModel.actionEvents().filterNotNull().collect { actionEvent ->
                when (actionEvent) {
                    is ArticleActionEvent.Share -> {
                        shareManager.share(
                            actionEvent.articleTitle,
                            actionEvent.articlePath
                        )
                    }
                    is ArticleActionEvent.LoadOutbrainSmartFeed -> {
                        // The feed renders into the article's smart feed list through the adapter
                        // set below; start runs only after the adapter and dark mode are set.
                        val fragmentOutbrain = OBSmartFeed(
                            actionEvent.patchUrl,
                            actionEvent.widgetID,
                            binding.articleOutbrainSmartfeed,
                            this@ArticleFragment
                        )
                        binding.articleOutbrainSmartfeed.adapter =
                            OutbrainSmartFeedAdapter(fragmentOutbrain)
                        // Dark mode is the inverse of the device's light setting.
                        fragmentOutbrain.setDarkMode(!DeviceUtils.isLight(requireContext()))
                        fragmentOutbrain.start()
                    }
                    is ArticleActionEvent.ShowErrorMessage -> {
                        // The retry reloads the screen only if the fragment still has a context
                        // when the user taps it.
                        mainActivity?.showErrorSheetDialog({
                            context?.let { ctx -> articleViewModel.loadScreen(ctx) }
                        })
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Both collectors are started before the view model is initialised in onViewCreated.
     */
    private fun initCallBacks() {
        initViewStateCallback()
        initActionEventsCallback()
    }

    private fun initViewStateCallback() {
        launchRepeatOnLifecycleStarted {
            articleViewModel.viewStates().filterNotNull().collect { viewState ->
                populateUi(viewState)
            }
        }
    }

    private fun initViews() {
        val composeView = binding.articleComposeView
        composeView.setContent {
            ApplicationTheme({
                // Each new state recomposes the content; while the state is null, nothing is
                // drawn.
                val articleViewState by articleViewModel.getViewStateStateFlow
                    .collectAsState()

                articleViewState?.let {
                    // A non-null header also switches off the collapsing toolbar. This runs during
                    // composition, so it repeats on every recomposition that has a header.
                    val videoHeader = bodyMarkdownProvider.getBodyMarkdownView(
                        mainActivity,
                        eventBus,
                        it.videoHeaderBodyMarkdown
                    )?.also {
                        disableCollapsingLayout()
                    }

                    val body = bodyMarkdownProvider.getBodyMarkdownView(
                        mainActivity,
                        eventBus,
                        it.contentBodyMardown
                    )

                    ArticleScreen(
                        articleViewState = it,
                        articleVideoBodyMarkdownView = videoHeader,
                        articleBodyMarkdownView = body
                    )
                }
            })
        }
    }

    /**
     * Called for each non-null view state, alongside the Compose content.
     */
    internal fun populateUi(viewState: ArticleViewState) {
        val article = viewState.article

        // Load the cover image
        if (!TextUtils.isEmpty(article.articleCoverImageUrl)) {
            Glide.with(this)
                .load(article.articleCoverImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.articleCover)
        }

        // Set the toolbar titles
        binding.toolBar.title = article.articleTitle
        binding.collapsingToolbar.title = article.articleTitle
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_article, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = FragmentArticleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in onViewCreated, so refresh events stop once the view is
        // gone.
        eventBus.unregister(this)
    }

    /**
     * Delivered on the main thread, so the reload starts there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshWebViewEvent) {
        context?.let { articleViewModel.loadScreen(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model answers with a Share action event, which the action collector passes to
        // shareManager.
        return if (item.itemId == R.id.action_share) {
            articleViewModel.shareArticleSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, using the activity as the context.
        activity?.let {
            articleViewModel.loadScreen(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventBus.register(this)
        initViews()
        setHasOptionsMenu(true)
        mainActivity?.setSupportActionBar(binding.toolBar)
        mainActivity?.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        initCallBacks()
        // A null bundle means first creation; after a recreation the retained view model already
        // holds its article. Without an article id the method returns before init.
        if (savedInstanceState == null) {
            val articleId = arguments?.getString(ARG_ARTICLE_ID, null) ?: return
            val title = arguments?.getString(ARG_ARTICLE_TITLE, null)
            articleViewModel.init(articleId, title)
        }
    }

    /**
     * The about link comes from the Outbrain SDK and opens in a custom tab.
     */
    override fun userTappedOnAboutOutbrain() {
        val aboutOutbrainURL = Outbrain.getOutbrainAboutURL()
        ExternalIntentUtils.openCustomTab(context, aboutOutbrainURL)
    }

    /**
     * Opens the ad choices link it is given in a custom tab.
     */
    override fun userTappedOnAdChoicesIcon(url: String) {
        ExternalIntentUtils.openCustomTab(context, url)
    }

    /**
     * The recommendation's link is resolved through the SDK before it is opened.
     */
    override fun userTappedOnRecommendation(rec: OBRecommendation) {
        val url = Outbrain.getUrl(rec)
        ExternalIntentUtils.openCustomTab(context, url)
    }

    /**
     * Opens the video URL in a custom tab.
     */
    override fun userTappedOnVideo(url: String) {
        ExternalIntentUtils.openCustomTab(context, url)
    }
}
