/*
 * Shows a list of headline sections and switches the screen between a shimmer placeholder, the
 * list and an error sheet according to a Result state from HeadlinesViewModel. It also turns the
 * view model's navigation events into fragment loads, dialogs or custom tabs on the host activity.
 * onViewCreated sets up the RecyclerView, starts one collector for view states and one for
 * navigation events, then asks the view model to load. Item clicks from the adapter reach the view
 * model through OnActionListener, which holds the view model only weakly and forwards each call
 * unchanged.
 */
package com.talviren.radio.franceinter.android.screen.headlines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentHeadlinesBinding
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.cast.usecase.OnCreateNewCastOptionMenuEventUseCase
import com.talviren.radio.franceinter.android.domain.utils.ExternalIntentUtils
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.actualities.ActualitiesFragment
import com.talviren.radio.franceinter.android.screen.article.ArticleFragment
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.headlines.adapter.HeadlinesAdapter
import com.talviren.radio.franceinter.android.screen.headlines.decoration.HeadlinesMarginItemDecoration
import com.talviren.radio.franceinter.android.screen.headlines.model.ArticleUi
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineInteractionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ShowUi
import com.talviren.radio.franceinter.android.screen.show.ShowFragment
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.utils.removeBlinkOnNotify
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Hilt injects the two lateinit fields below; they must not be read before injection has run.
 */
@AndroidEntryPoint
class HeadlinesFragment : Hilt_HeadlinesFragment() {

    @Inject
    lateinit var onCreateNewCastOptionMenuEventUseCase: OnCreateNewCastOptionMenuEventUseCase

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HeadlinesViewModel>

    private lateinit var binding: FragmentHeadlinesBinding

    /**
     * Lazy, so the injected factory is read on first use rather than at construction, when the
     * lateinit field is still unset and reading it would throw.
     */
    private val headlinesViewModel: HeadlinesViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[HeadlinesViewModel::class.java]
    }
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView for that reason.
     */
    private val headlinesAdapter: HeadlinesAdapter by lazy {
        HeadlinesAdapter(HeadlinesFragment.OnActionListener(headlinesViewModel))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHeadlinesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The adapter is attached before the collectors start, and loading is requested last, after
     * both flows are being observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initCallBacks()
        loadData()
        // A non-null bundle means the fragment is being recreated, for example after rotation, so
        // the screen is tracked only on first creation.
        if (savedInstanceState == null) {
            headlinesViewModel.trackScreen()
        }
    }

    override fun onDestroyView() {
        // Clears the RecyclerView's reference to the fragment-scoped adapter, so the destroyed
        // view hierarchy is not kept alive through it.
        binding.headlinesRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun initCallBacks() {
        initViewStateCallback()
        initNavigationEventsCallback()
    }

    private fun initViewStateCallback() {
        launchRepeatOnLifecycleStarted {
            // Null states are dropped, so handleHeadlines only ever receives a Result.
            headlinesViewModel.viewStates()
                .filterNotNull()
                .collect { headlinesState ->
                    handleHeadlines(headlinesState.headlines)
                }
        }
    }

    private fun initNavigationEventsCallback() {
        launchRepeatOnLifecycleStarted {
            // Each event type maps to one action on the host. OpenInteraction uses a safe cast and
            // does nothing when the host is not MainActivity; every other branch requires a
            // MainActivity host.
            headlinesViewModel.navigationEvents()
                .filterNotNull()
                .collect { navigationEvent ->
                    when (navigationEvent) {
                        is HeadlinesNavigationEvent.OpenInteraction -> (activity as? MainActivity)?.openInteraction(
                            navigationEvent.interaction,
                            navigationEvent.customImageUrl,
                            navigationEvent.interactionLabel
                        )
                        is HeadlinesNavigationEvent.OpenTalviRenAppRedirection ->
                            (activity as MainActivity).showTalviRenAppRedirectionDialog(
                                navigationEvent.imageUrl,
                                navigationEvent.redirectUrl,
                                navigationEvent.diffusionId,
                                navigationEvent.showId,
                                RedirectionOrigin.HEADLINES,
                                navigationEvent.sectionTitle
                            )
                        is HeadlinesNavigationEvent.OpenExternalUrl -> ExternalIntentUtils.openCustomTab(
                            context = context,
                            url = navigationEvent.redirectUrl
                        )
                        is HeadlinesNavigationEvent.ToArticle -> (activity as MainActivity).loadFragment(
                            ArticleFragment.newInstance(
                                articleId = navigationEvent.articleId,
                                title = navigationEvent.articleTitle
                            ),
                            "TAG_FRAGMENT_ARTICLE"
                        )
                        is HeadlinesNavigationEvent.ToCategory ->
                            (activity as MainActivity).loadFragment(
                                ActualitiesFragment.newInstance(
                                    category = navigationEvent.category
                                ),
                                "TAG_FRAGMENT_ACTUALITIES"
                            )
                        is HeadlinesNavigationEvent.ToDiffusion -> (activity as MainActivity).loadFragment(
                            DiffusionFragment.newInstance(
                                diffusionId = navigationEvent.diffusionId,
                                diffusionTitle = navigationEvent.diffusionTitle,
                                diffusionType = navigationEvent.diffusionType,
                                diffusionShowTitle = navigationEvent.diffusionShowTitle,
                                diffusionAuthors = navigationEvent.diffusionAuthors,
                                startTime = navigationEvent.diffusionStartTimeMs,
                                autoplay = navigationEvent.shouldPlay
                            ),
                            "TAG_FRAGMENT_DIFFUSION"
                        )
                        is HeadlinesNavigationEvent.ToShow ->
                            (activity as MainActivity).loadFragment(
                                ShowFragment.newInstance(navigationEvent.showId, false),
                                "TAG_FRAGMENT_SHOW"
                            )
                    }
                }
        }
    }

    /**
     * Runs from onViewCreated, where getView() already returns the root from onCreateView, so the
     * let block below runs.
     */
    private fun initViews() {
        binding.headlinesRecyclerView.removeBlinkOnNotify()
        binding.headlinesRecyclerView.adapter = headlinesAdapter

        // The offset is the dimension converted to pixels and truncated by toInt, so a resource
        // that resolves to 16.75px gives an offset of 16.
        view?.let { nonNullView ->
            val horizontalMarginItemDecoration =
                HeadlinesMarginItemDecoration(
                    leftRightOffset =
                    nonNullView.context.resources.getDimension(
                        R.dimen.common_horizontal_center_margin_default_padding_included
                    ).toInt()
                )
            binding.headlinesRecyclerView.removeItemDecoration(horizontalMarginItemDecoration)
            binding.headlinesRecyclerView.addItemDecoration(horizontalMarginItemDecoration)
        }
    }

    /**
     * Returns null without loading when the fragment has no context; otherwise the context is
     * passed to the view model as the receiver.
     */
    private fun loadData() = context?.run {
        headlinesViewModel.loadData(this)
    }

    /**
     * Each of the three Result cases selects exactly one of the display methods below.
     */
    private fun handleHeadlines(result: Result<List<HeadlineUi>>) {
        when (result) {
            is Result.Success -> showHeadlines(result.data)
            is Result.Error -> showHeadlinesError()
            is Result.Loading -> showLoadingHeadlines()
        }
    }

    /**
     * Hides the placeholder and stops its animation before showing the list, so the list is the
     * only visible content.
     */
    private fun showHeadlines(headlines: List<HeadlineUi>) {
        binding.headlinesShimmerScrollview.visibility = View.GONE
        binding.viewHeadlinesLoaderGroup.headlinesShimmer.stopShimmer()
        binding.headlinesRecyclerView.visibility = View.VISIBLE
        // The adapter receives the whole new list each time a success state arrives.
        headlinesAdapter.submitList(headlines)
    }

    /**
     * The placeholder stays visible but frozen behind the error sheet, and the sheet's retry
     * action calls loadData again.
     */
    private fun showHeadlinesError() {
        binding.headlinesRecyclerView.visibility = View.GONE
        binding.headlinesShimmerScrollview.visibility = View.VISIBLE
        binding.viewHeadlinesLoaderGroup.headlinesShimmer.stopShimmer()
        (activity as MainActivity).showErrorSheetDialog { loadData() }
    }

    /**
     * Shows the animated placeholder and hides the list until a success or error state arrives.
     */
    private fun showLoadingHeadlines() {
        binding.headlinesRecyclerView.visibility = View.GONE
        binding.headlinesShimmerScrollview.visibility = View.VISIBLE
        binding.viewHeadlinesLoaderGroup.headlinesShimmer.startShimmer()
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method for Java callers; it takes no
         * arguments, so the fragment needs no bundle.
         */
        @JvmStatic
        fun newInstance() = HeadlinesFragment()
    }

    /**
     * Handed to the adapter so item views never hold the view model directly. Every method here is
     * a no-op once the weak reference has been cleared.
     */
    class OnActionListener(headlinesViewModel: HeadlinesViewModel) {

        /**
         * A WeakReference does not keep the view model from being garbage-collected through this
         * listener.
         */
        private val viewModelWeakReference = WeakReference(headlinesViewModel)

        fun onShowItemClick(
            showUi: ShowUi,
            sectionUi: HeadlineSectionUi,
            position: Int? = null,
            isFirstHeadline: Boolean
        ) {
            // position defaults to null when the caller has no index; it is passed to the view
            // model unchanged.
            viewModelWeakReference.get()?.onShowItemClick(
                showUi,
                sectionUi,
                position,
                isFirstHeadline
            )
        }

        fun onDiffusionItemClick(
            diffusionUi: DiffusionUi,
            sectionUi: HeadlineSectionUi,
            position: Int? = null,
            isFirstHeadline: Boolean
        ) {
            // Opening a diffusion and playing it go to two separate view model methods,
            // onDiffusionItemClick here and onPlayDiffusionItemClick below.
            viewModelWeakReference.get()?.onDiffusionItemClick(
                diffusionUi,
                sectionUi,
                position,
                isFirstHeadline
            )
        }

        fun onPlayDiffusionItemClick(
            diffusionUi: DiffusionUi,
            sectionUi: HeadlineSectionUi,
            position: Int? = null,
            isFirstHeadline: Boolean
        ) {
            // Same arguments as onDiffusionItemClick, but forwarded to the view model's play
            // handler.
            viewModelWeakReference.get()?.onPlayDiffusionItemClick(
                diffusionUi,
                sectionUi,
                position,
                isFirstHeadline
            )
        }

        fun onArticleItemClick(
            articleUi: ArticleUi,
            sectionUi: HeadlineSectionUi,
            position: Int? = null,
            isFirstHeadLine: Boolean
        ) {
            // isFirstHeadLine is forwarded in the same position as isFirstHeadline in the other
            // click methods.
            viewModelWeakReference.get()?.onArticleItemClick(
                articleUi,
                sectionUi,
                position,
                isFirstHeadLine
            )
        }

        fun onBrowseThemeClick(theme: BrowsableTheme?) {
            // theme may be null and is forwarded as is; this method does no null check of its own.
            viewModelWeakReference.get()?.onBrowseThemeClick(theme)
        }

        fun onBrowseThemeShortcutClick(theme: BrowsableTheme?) {
            // Kept apart from onBrowseThemeClick so the view model can handle shortcut taps
            // through its own method.
            viewModelWeakReference.get()?.onBrowseThemeShortcutClick(theme)
        }

        fun onInteractionClick(
            interactionHeadlineUi: HeadlineInteractionUi
        ) {
            // Interaction items carry no section or position, only the interaction model itself.
            viewModelWeakReference.get()?.onInteractionClick(interactionHeadlineUi)
        }
    }
}
