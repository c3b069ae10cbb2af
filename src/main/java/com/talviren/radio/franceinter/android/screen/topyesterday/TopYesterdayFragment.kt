/*
 * Shows a list of diffusions in a RecyclerView and swaps it with a shimmer placeholder according
 * to view states from TopYesterdayViewModel. The view model is created lazily through the injected
 * factory, and onViewCreated builds the list before starting three collectors (view states, action
 * events, navigation events) that run while the lifecycle is at least started. Setup and screen
 * tracking run only on a fresh creation, while loadScreen runs on every resume. Item clicks reach
 * the view model through OnActionListener, and navigation events open DiffusionFragment through
 * MainActivity.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentTopYesterdayBinding
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.diffusion.DiffusionFragment
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.topyesterday.adapter.TopYesterdayAdapter
import com.talviren.radio.franceinter.android.screen.topyesterday.adapter.TopYesterdayLeftRightMarginItemDecoration
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.utils.exhaustive
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class TopYesterdayFragment : Hilt_TopYesterdayFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TopYesterdayViewModel>

    /**
     * Lazy so that the factory is read only on first use, after Hilt has injected it; any earlier
     * access would throw on the uninitialized lateinit field.
     */
    internal val topYesterdayViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TopYesterdayViewModel::class.java)
    }

    private lateinit var binding: FragmentTopYesterdayBinding
    /**
     * Nullable so it can be released in onDestroyView; the span lookup and populateUi reach it
     * only through safe calls.
     */
    private var topYesterdayAdapter: TopYesterdayAdapter? = null

    /**
     * Null when the fragment is detached; a non-null host that is not a MainActivity makes this
     * cast throw.
     */
    val mainActivity: MainActivity?
        get() = activity as MainActivity?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentTopYesterdayBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Drops the adapter with the view; the binding keeps pointing at the old views until the
        // next onCreateView reassigns it.
        topYesterdayAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display and a return from the back stack, so
        // data is requested again each time.
        topYesterdayViewModel.loadScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views come first so the adapter exists before the view-state collector can deliver a
        // list to populateUi.
        initViews()
        initCallBacks()
        // After a recreation with saved state, the retained view model is not set up again and the
        // screen is not tracked twice.
        if (savedInstanceState == null) {
            topYesterdayViewModel.init()
            topYesterdayViewModel.trackScreen()
        }
    }

    private fun initActionEventsCallback() = launchRepeatOnLifecycleStarted {
        topYesterdayViewModel.actionEvents().filterNotNull().collect { event ->
            when (event) {
                is TopYesterdayActionEvent.ShowErrorMessage -> mainActivity?.showErrorSheetDialog {
                    // The retry callback can fire after the fragment has been detached; reloading
                    // only with a context avoids work for a screen that is gone.
                    if (context != null) topYesterdayViewModel.loadScreen()
                }
            }.exhaustive
        }
    }

    private fun initCallBacks() {
        initViewStateCallback()
        initActionEventsCallback()
        initNavigationEventsCallback()
    }

    private fun initNavigationEventsCallback() = launchRepeatOnLifecycleStarted {
        topYesterdayViewModel.navigationEvents().filterNotNull().collect { event ->
            when (event) {
                is TopYesterdayNavigationEvent.ToDiffusion -> mainActivity?.loadFragment(
                    DiffusionFragment.newInstance(event.diffusionId), "TAG_FRAGMENT_DIFFUSION"
                )
            }.exhaustive
        }
    }

    private fun initViewStateCallback() = launchRepeatOnLifecycleStarted {
        topYesterdayViewModel.viewStates().filterNotNull().collect { state ->
            populateUi(state)
        }
    }

    private fun initViews() {
        val layoutManager: LinearLayoutManager
        // GridLayoutManager extends LinearLayoutManager, so either choice fits the declared type.
        if (DeviceUtils.isTwoColumnsLayout(requireContext())) {
            layoutManager = GridLayoutManager(context, 2)
                .apply { spanSizeLookup = TopYesterdayTabletGridLayoutSpanSize() }
        } else {
            layoutManager = LinearLayoutManager(context)
        }
        topYesterdayAdapter = TopYesterdayAdapter(
            context, OnActionListener(topYesterdayViewModel)
        )
        binding.topYesterdayRecyclerView.layoutManager = layoutManager
        binding.topYesterdayRecyclerView.adapter = topYesterdayAdapter
        // Both dimensions fall back to 0 when there is no context.
        val horizontalCenterMargin = context?.resources?.getDimension(R.dimen.common_horizontal_center_margin_default_padding_included)?.toInt() ?: 0
        val cardPadding = context?.resources?.getDimension(R.dimen.common_card_padding)?.toInt() ?: 0
        val leftRightItemDecoration = TopYesterdayLeftRightMarginItemDecoration(horizontalCenterMargin, cardPadding)
        binding.topYesterdayRecyclerView.removeItemDecoration(leftRightItemDecoration)
        binding.topYesterdayRecyclerView.addItemDecoration(leftRightItemDecoration)
    }

    internal fun populateUi(viewState: TopYesterdayViewState) {
        if (viewState.loading) {
            binding.topYesterdayRecyclerView.visibility = View.GONE
            binding.topYesterdayShimmerScrollview.visibility = View.VISIBLE
            binding.viewHeadlinesLoaderGroup.headlinesShimmer.startShimmer()
        } else {
            // A non-loading state whose list is null or empty changes nothing, so the shimmer
            // keeps showing; for example, loading=false with an empty list leaves the placeholder
            // visible.
            viewState.diffusions?.takeUnless { list -> list.isNullOrEmpty() }?.let { list ->
                binding.topYesterdayShimmerScrollview.visibility = View.GONE
                binding.viewHeadlinesLoaderGroup.headlinesShimmer.stopShimmer()
                binding.topYesterdayRecyclerView.visibility = View.VISIBLE
                topYesterdayAdapter?.submitList(list)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TopYesterdayFragment {
            return TopYesterdayFragment()
        }
    }

    inner class TopYesterdayTabletGridLayoutSpanSize : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Null once the adapter has been released, which falls through to a span of 2.
            val itemViewType = topYesterdayAdapter?.getItemViewType(position)
            // View types 1 and 2 take a single column, everything else spans both
            return if (itemViewType == 1 || itemViewType == 2) 1 else 2
        }
    }

    class OnActionListener(topYesterdayViewModel: TopYesterdayViewModel) {

        /**
         * A weak reference, so the listener held by the adapter does not keep the view model
         * alive; after the view model is collected, clicks are silently ignored.
         */
        private val viewModelRef = WeakReference(topYesterdayViewModel)

        fun onDiffusionItemClick(diffusionUi: DiffusionUi) {
            viewModelRef.get()?.onDiffusionItemClick(diffusionUi)
        }

        fun onPlayDiffusionItemClick(diffusionUi: DiffusionUi) {
            viewModelRef.get()?.onPlayDiffusionItemClick(diffusionUi)
        }
    }
}
