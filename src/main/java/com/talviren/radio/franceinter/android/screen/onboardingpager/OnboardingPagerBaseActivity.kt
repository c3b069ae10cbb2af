/*
 * Hosts a horizontally paged onboarding flow and leaves its close, primary and secondary actions
 * to subclasses. onCreate wires the list, page snapping and buttons, and displayItems then
 * supplies the pages. A scroll listener updates currentPosition when a page settles, refreshUI
 * reflects that position in the dots and button labels, and every scroll step pushes parallax
 * offsets into the visible holders. currentPosition survives recreation through the saved state
 * and is scrolled back to on resume.
 */
package com.talviren.radio.franceinter.android.screen.onboardingpager

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.talviren.radio.franceinter.android.databinding.ActivityOnboardingPagerBinding
import com.talviren.radio.franceinter.android.ui.view.DotView
import com.talviren.radio.franceinter.android.ui.view.SpeedyLinearLayoutManager

abstract class OnboardingPagerBaseActivity : AppCompatActivity(),
    DotView.Listener {

    companion object {
        private const val DEFAULT_CURRENT_POSITION = 0
        const val STATE_INSTANCE_CURRENT_POSITION = "STATE_INSTANCE_CURRENT_POSITION"
    }

    private lateinit var binding: ActivityOnboardingPagerBinding

    private val onboardingPagerAdapter by lazy { OnboardingPagerAdapter() }

    /**
     * This is the index of the page last settled on. It is only updated when scrolling goes idle,
     * not during a scroll.
     */
    private var currentPosition: Int = DEFAULT_CURRENT_POSITION

    abstract fun onCloseButtonClicked()

    abstract fun onPrimaryButtonClicked()

    abstract fun onSecondaryButtonClicked()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A restored position is only valid if the pages later given to displayItems still cover
        // it, because refreshUI indexes them directly.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_INSTANCE_CURRENT_POSITION, DEFAULT_CURRENT_POSITION)
        }

        binding.listRecyclerView.layoutManager = SpeedyLinearLayoutManager(this, 3f, RecyclerView.HORIZONTAL)
        binding.listRecyclerView.adapter = onboardingPagerAdapter
        binding.listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // This is read only once scrolling stops, after the snap helper has
                        // settled on a single page. At that point the first visible item is the
                        // page being shown.
                        currentPosition = binding.listRecyclerView.firstVisibleItemPosition()
                        refreshUI()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                computeParallax()
            }
        })

        // PagerSnapHelper makes scrolls and flings stop with exactly one page aligned.
        // computeParallax and the idle handler both rely on this.
        val snapHelper: SnapHelper =
            PagerSnapHelper().also {
                it.attachToRecyclerView(binding.listRecyclerView)
            }

        binding.onboardingPagerPrimaryActionButton.setOnClickListener { nextAction() }
        binding.onboardingPagerSecondaryActionButton.setOnClickListener { onSecondaryButtonClicked() }

        binding.closeButton.setOnClickListener { onCloseButtonClicked() }
    }

    // Applies the scroll progress of the current page to the visible holders' backgrounds
    private fun computeParallax() {
        val listOffset = binding.listRecyclerView.computeHorizontalScrollOffset()
        // Example: with a width of 1000 and a scroll offset of 2300, the fraction is 0.3. Item 2
        // then gets offset -0.3 and item 3 gets 0.7, so the two backgrounds move together as the
        // pages cross.
        val fractionalScroll = (listOffset % binding.listRecyclerView.measuredWidth).toFloat() / binding.listRecyclerView.measuredWidth.toFloat()

        val firstItem = binding.listRecyclerView.firstVisibleItemPosition()
        val rightHolder = binding.listRecyclerView.findViewHolderForAdapterPosition(firstItem) as? OnboardingPagerAdapter.OnboardingPagerHolder
        rightHolder?.offset = -fractionalScroll

        val lastItem = binding.listRecyclerView.lastVisibleItemPosition()

        // When a single page fills the view, only that page's holder is updated.
        if (firstItem != lastItem) {
            val leftHolder = binding.listRecyclerView.findViewHolderForAdapterPosition(lastItem) as? OnboardingPagerAdapter.OnboardingPagerHolder
            leftHolder?.offset = 1 - fractionalScroll
        }
    }

    private fun RecyclerView.firstVisibleItemPosition(): Int =
        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    private fun RecyclerView.lastVisibleItemPosition(): Int =
        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

    override fun onDotSelected(selectedDotIndex: Int) {
        // The position and dots follow through the idle scroll state once this smooth scroll ends.
        binding.listRecyclerView.smoothScrollToPosition(selectedDotIndex)
    }

    private fun nextAction() {
        // Example: with 3 pages, positions 0 and 1 advance to the next page, and position 2 calls
        // onPrimaryButtonClicked. With no pages, 0 < -1 is false, so the primary action fires
        // directly.
        if (currentPosition < onboardingPagerAdapter.itemCount - 1) {
            scrollToNextItem()
        } else {
            onPrimaryButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // displayItems must already have supplied a page at currentPosition here, because
        // refreshUI reads models at that index.
        binding.listRecyclerView.smoothScrollToPosition(currentPosition)
        refreshUI()
    }

    private fun refreshUI() {
        binding.onboardingPagerDots.position = currentPosition

        val currentItem = onboardingPagerAdapter.models[currentPosition]

        binding.onboardingPagerPrimaryActionButton.setText(currentItem.primaryLabelButtonResId)

        // The secondary button is relabelled only when this page defines a label; otherwise it is
        // hidden, and its previous label is left in place.
        currentItem.secondaryLabelButtonResId?.let { binding.onboardingPagerSecondaryActionButton.setText(it) }
        binding.onboardingPagerSecondaryActionButton.isVisible = currentItem.secondaryLabelButtonResId != null
    }

    private fun scrollToNextItem() {
        binding.listRecyclerView.smoothScrollToPosition(currentPosition + 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is read back under the same key in onCreate.
        outState.putInt(STATE_INSTANCE_CURRENT_POSITION, currentPosition)
    }

    fun displayItems(models: List<OnboardingPagerItemUI>) {
        onboardingPagerAdapter.updateData(models)
        // The dots appear only with two or more pages, and only then do dot taps reach
        // onDotSelected.
        val shouldDisplayDots = models.size > 1
        if (shouldDisplayDots) {
            binding.onboardingPagerDots.size = models.size
            binding.onboardingPagerDots.listener = this
        }
        binding.onboardingPagerDots.isVisible = shouldDisplayDots
    }
}
