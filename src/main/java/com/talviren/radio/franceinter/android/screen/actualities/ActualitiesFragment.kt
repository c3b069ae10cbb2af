/*
 * Shows a paged list of news items for one theme, whose enum ordinal is stored in the fragment
 * arguments, and routes user actions back to a shared view model. The view model exposes three
 * flows: view states, action events and navigation events. Each flow is collected only while the
 * view is at least started, and drives the adapter, the loader or screen changes. The adapter
 * reports item clicks and end-of-list requests over EventBus, and the handlers run on background
 * threads and call the view model. In onViewCreated the bus is registered, the adapter is built
 * and only then are the collectors started.
 */
package com.talviren.radio.franceinter.android.screen.actualities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentActualitiesBinding
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.article.ArticleFragment
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.ui.adapter.ActualitiesAdapter
import com.talviren.radio.franceinter.android.ui.adapter.ActualitiesAdapter.ActualityNeedMoreItemsEvent
import com.talviren.radio.franceinter.android.ui.adapter.ActualitiesAdapter.OnArticleItemClickEvent
import com.talviren.radio.franceinter.android.ui.adapter.ActualitiesAdapter.OnDiffusionItemClickEvent
import com.talviren.radio.franceinter.android.ui.adapter.ActualitiesAdapter.OnDiffusionPlayButtonClickEvent
import com.talviren.radio.franceinter.android.ui.utils.navigation.MainNavigationBottomTabId
import com.talviren.radio.franceinter.android.ui.view.ActualitiesDividerItemDecoration
import com.talviren.radio.franceinter.android.utils.exhaustive

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.filterNotNull

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ActualitiesFragment : Hilt_ActualitiesFragment() {
    /**
     * Created on first access using the injected factory, so it must not be read before
     * viewModelFactory has been injected.
     */
    private val actualitiesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ActualitiesViewModel::class.java)
    }

    private lateinit var binding: FragmentActualitiesBinding
    /**
     * Assigned in initViews; the view state collector and the tablet span lookup both read it, so
     * initViews must run before initCallBacks.
     */
    private lateinit var adapter: ActualitiesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ActualitiesViewModel>

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Init callbacks to handle view / nav / act events
     */
    private fun initCallBacks() {
        // All three collectors are launched here; the view state one pushes into the adapter,
        // which is why this runs after initViews.
        initViewStateCallback()
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    /**
     * Observe action events
     */
    private fun initActionEventsCallback() = launchRepeatOnLifecycleStarted {
        // Null emissions are dropped, so only concrete events reach the when below.
        actualitiesViewModel
            .actionEvents()
            .filterNotNull()
            .collect {
                when (it) {
                    is ActualitiesActionEvent.ShowErrorLoadingPage -> mainActivity?.showErrorSheetDialog {
                        // The retry action of the error sheet reloads the whole first page for the
                        // same theme.
                        actualitiesViewModel.loadPage(mainActivity, browsableTheme)
                    }
                    is ActualitiesActionEvent.ShowErrorLoadingNextPage -> mainActivity?.showErrorSheetDialog {
                        // The retry action here asks again only for the next page, keeping what is
                        // already shown.
                        actualitiesViewModel.loadNextPage(mainActivity, browsableTheme)
                    }
                    is ActualitiesActionEvent.ShowLoading -> binding.run {
                        // The shimmer loader is shown over the list and its animation started;
                        // HideLoading undoes both.
                        actualitiesLoaderContainer.visibility = View.VISIBLE
                        viewActualitiesLoaderGroup.actualitiesShimmerProgress.startShimmer()
                    }
                    is ActualitiesActionEvent.HideLoading -> binding.run {
                        actualitiesLoaderContainer.visibility = View.GONE
                        viewActualitiesLoaderGroup.actualitiesShimmerProgress.stopShimmer()
                    }
                }.exhaustive
            }
    }

    /**
     * Observe navigation event
     */
    private fun initNavigationEventsCallback() = launchRepeatOnLifecycleStarted {
        actualitiesViewModel
            .navigationEvents()
            .filterNotNull()
            .collect {
                // Each navigation event maps to one screen change: a custom tab for external
                // links, a redirection dialog, or an article or diffusion fragment loaded through
                // the main activity.
                when (it) {
                    is ActualitiesNavigationEvent.OpenExternalUrl -> ExternalIntentUtils.openCustomTab(
                        context,
                        it.redirectUrl
                    )
                    is ActualitiesNavigationEvent.OpenTalviRenAppRedirection -> mainActivity?.showTalviRenAppRedirectionDialog(
                        it.imageUrl,
                        it.redirectUrl,
                        it.diffusionId,
                        it.showId,
                        it.redirectionOrigin,
                        it.browsableThemeTitle,
                        null
                    )
                    is ActualitiesNavigationEvent.ToArticle -> mainActivity?.loadFragment(
                        fragment = ArticleFragment.newInstance(it.articleId, it.articleTitle),
                        tag = "TAG_FRAGMENT_ARTICLE"
                    )
                    is ActualitiesNavigationEvent.ToDiffusion -> mainActivity?.loadFragment(
                        fragment = DiffusionFragment.newInstance(
                            diffusionId = it.diffusionId,
                            diffusionTitle = it.diffusionTitle,
                            diffusionType = it.diffusionType,
                            diffusionShowTitle = it.diffusionShowTitle,
                            diffusionAuthors = it.diffusionAuthors,
                            startTime = it.diffusionStartTime,
                            autoplay = it.shouldPlay,
                            fromDeeplink = it.fromDeeplink
                        ),
                        tag = "TAG_FRAGMENT_DIFFUSION"
                    )
                }.exhaustive
            }
    }

    /**
     * Observe view state
     */
    private fun initViewStateCallback() = launchRepeatOnLifecycleStarted {
        actualitiesViewModel
            .viewStates()
            .filterNotNull()
            .collect {
                // Each emitted state hands its items together with the next page link and the API
                // base URL to the adapter, which owns how they are merged into the list.
                adapter.addData(it.actualities, it.nextPageLink, it.externalApiBaseUrl)
            }
    }

    /**
     * init views (toolbar, recyclerview...)
     */
    private fun initViews() {
        // Without a context the method stops before the toolbar, layout manager and adapter are
        // set.
        val context = context ?: return

        // Needed so that onCreateOptionsMenu below is invoked for this fragment.
        setHasOptionsMenu(true)
        mainActivity?.setSupportActionBar(binding.toolBar)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.title = context.getString(browsableTheme.titleResId)
        // Tablets get a two-column grid whose widths come from the span lookup below; phones get a
        // single-column list.
        val layoutManager = when (DeviceUtils.isTablet(requireContext())) {
            true -> GridLayoutManager(context, 2).apply {
                spanSizeLookup = ActualitiesTabletGridLayoutSpanSize()
            }
            false -> LinearLayoutManager(context)
        }
        val dividerItemDecoration = ActualitiesDividerItemDecoration(context)
        // The adapter posts its click and need-more events to the same bus this fragment registers
        // on.
        adapter = ActualitiesAdapter(eventBus)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout parameters.
        binding = FragmentActualitiesBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    /**
     * Release EventBus Subscribers
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated, so each created view registers exactly
        // once.
        eventBus.unregister(this)
    }

    /**
     * ASYNC delivers the event on a background thread, separate from both the posting thread and
     * the main thread, so the view model is called off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: ActualityNeedMoreItemsEvent) {
        // Posted by the adapter when the list needs more items; the next page for the current
        // theme is requested.
        actualitiesViewModel.loadNextPage(mainActivity, browsableTheme)
    }

    /**
     * retrieve selected article data from adapter and forward it to viewModel
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnArticleItemClickEvent) {
        actualitiesViewModel.onArticleSelected(
            browsableTheme = browsableTheme,
            articleId = event.articleId,
            articleTitle = event.articleTitle
        )
    }

    /**
     * retrieve selected diffusion data from adapter and forward it to viewModel
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnDiffusionItemClickEvent) {
        // Returns if the fragment is detached, so the requireContext call below does not throw at
        // that moment.
        context ?: return
        actualitiesViewModel.onDiffusionSelected(
            context = requireContext(),
            browsableTheme = browsableTheme,
            showId = event.showId,
            diffusionId = event.diffusionId,
            diffusionTitle = event.diffusionTitle,
            diffusionType = event.diffusionType,
            diffusionShowTitle = event.diffusionShowTitle,
            diffusionAuthors = event.diffusionAuthors,
            diffusionStartTime = event.diffusionStartTime,
            diffusionStatus = event.diffusionstatus
        )
    }

    /**
     * retrieve selected diffusion data from adapter and forward it to viewModel for play
     *
     * REAMARK: data can be a diffusion or a playlist depending of the adapter item selected
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnDiffusionPlayButtonClickEvent) {
        // Same guard as above; the event carries either a diffusion or a playlist, and both are
        // forwarded as they are.
        context ?: return
        actualitiesViewModel.onDiffusionPlaySelected(
            context = requireContext(),
            browsableTheme = browsableTheme,
            diffusion = event.diffusion,
            playlist = event.playlist
        )
    }

    /**
     * The page load is requested on every resume, for example when coming back from an article,
     * and the news tab is highlighted in the bottom navigation.
     */
    override fun onResume() {
        super.onResume()
        mainActivity?.let {
            actualitiesViewModel.loadPage(it, browsableTheme)
            it.bottomNavigationCheck(MainNavigationBottomTabId.NEWS)
        }
    }

    /**
     * Read through the binding, so it is only valid between onCreateView and the end of the view.
     */
    override val toolbar: Toolbar
        get() = binding.toolBar

    /**
     * inflate activity menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The default menu is inflated first, then the cast entry is added to it.
        inflater.inflate(R.menu.menu_fragment_default, menu)
        onCreateCastOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the adapter exists; any event it posts later reaches the handlers
        // above.
        eventBus.register(this)
        initViews()
        initCallBacks()
        // A null bundle means a first creation rather than a re-creation, so the screen is tracked
        // once and not again after a rotation.
        if (savedInstanceState == null) {
            context?.let { actualitiesViewModel.trackScreen(it, browsableTheme) }
        }
    }

    /**
     * Rebuilt from the stored ordinal on each read, for example ordinal 2 gives values()[2];
     * missing arguments throw with the given message, and a missing key makes getInt return 0, the
     * first theme.
     */
    private val browsableTheme: BrowsableTheme
        get() = BrowsableTheme.values()[
            requireNotNull(arguments) { "EXTRA_KEY_CATEGORY will not be null" }.getInt(EXTRA_KEY_CATEGORY)
        ]

    /**
     * Fragment Grid Layout Span Size, only usefull in tablet configuration
     */
    inner class ActualitiesTabletGridLayoutSpanSize : GridLayoutManager.SpanSizeLookup() {

        /**
         * Item view types 1 and 5 take a single column, all others span both columns
         */
        override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
            // On the two-column grid, consecutive items of types 1 and 5 sit side by side in a
            // row; for types [0, 1, 5, 1] the rows are the type 0 item alone, then types 1 and 5,
            // then the last type 1 item.
            1,
            5 -> 1
            else -> 2
        }
    }

    /**
     * Companion object
     */
    companion object {
        /**
         * Public tag for callers that add this fragment to the back stack.
         */
        const val TAG_FRAGMENT_ACTUALITIES = "TAG_FRAGMENT_ACTUALITIES"
        private const val EXTRA_KEY_CATEGORY = "EXTRA_KEY_CATEGORY"

        /**
         * Return an ActualityFragment instance with the
         * extra key EXTRA_KEY_CATEGORY with your data
         */
        fun newInstance(category: BrowsableTheme) = ActualitiesFragment().apply {
            // Only the ordinal is stored; browsableTheme above turns it back into the enum value,
            // so the order of the enum constants decides which theme is read.
            arguments = Bundle().apply {
                putInt(
                    EXTRA_KEY_CATEGORY,
                    category.ordinal
                )
            }
        }
    }
}
