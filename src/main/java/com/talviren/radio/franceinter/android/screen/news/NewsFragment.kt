/*
 * Shows a two-page news screen in which a tab row and a view pager stay in step: choosing a tab
 * moves the pager to the same index, and a page change selects the matching tab. The pager's pages
 * come from a fixed list with Headlines at index 0 and TopYesterday at index 1. Listeners and the
 * adapter are attached in onViewCreated and detached in onDestroyView, because each view creation
 * builds a new binding. An argument set by newInstance can open the screen on the second page.
 */
package com.talviren.radio.franceinter.android.screen.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentNewsBinding
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.topyesterday.TopYesterdayFragment
import com.talviren.radio.franceinter.android.ui.utils.navigation.MainNavigationBottomTabId

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {

    /**
     * Assigned in onCreateView; reading toolbar or the binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNewsBinding

    override val toolbar: Toolbar
        get() = binding.toolBar

    /**
     * These instances are only templates, since NewsPagerAdapter builds fresh fragments from their
     * class and copied arguments. Their order sets the page positions.
     */
    private val newsPagerAdapterFragments: List<Fragment> = listOf(
        HeadlinesFragment.newInstance(), // Headlines
        TopYesterdayFragment.newInstance() // Tops d'hier
    )

    private val onTabSelectorCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // This listener and the page callback below trigger each other. The loop ends because
            // selecting the tab that is already selected only reaches onTabReselected, which does
            // nothing.
            binding.newsViewpager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.newsTablayout.selectTab(binding.newsTablayout.getTabAt(position))
        }
    }

    /**
     * Runs only because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_default, menu)
        onCreateCastOptionsMenu(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the container here, because the fragment manager adds it.
        binding = FragmentNewsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Detaches the listeners and adapter before the view goes away, since the next onCreateView
     * builds a new binding.
     */
    override fun onDestroyView() {
        binding.newsTablayout.removeOnTabSelectedListener(onTabSelectorCallback)
        binding.newsViewpager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.newsViewpager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // When mainActivity is null, the toolbar is not set as the action bar.
        mainActivity?.setSupportActionBar(binding.toolBar)

        binding.newsTablayout.addOnTabSelectedListener(onTabSelectorCallback)
        binding.newsViewpager.adapter = NewsPagerAdapter(
            fragment = this,
            fragments = newsPagerAdapterFragments
        )
        binding.newsViewpager.isUserInputEnabled = false // FIXME: Remove this line to enable the swipe on the viewpager
        binding.newsViewpager.registerOnPageChangeCallback(onPageChangeCallback)

        mainActivity?.bottomNavigationCheck(MainNavigationBottomTabId.NEWS)

        // Check bundle
        if (arguments?.getBoolean(ARG_SELECT_TOP_YESTERDAY, false) == true) {
            // This selection fires onTabSelected, which moves the pager to page 1. It runs on
            // every view creation while the argument is true, so a recreated view reopens that
            // page.
            binding.newsTablayout.selectTab(binding.newsTablayout.getTabAt(INDEX_TAB_TOP_YESTERDAY))
        }
    }

    companion object {
        const val TAG_FRAGMENT_NEWS = "TAG_FRAGMENT_NEWS"
        private const val ARG_SELECT_TOP_YESTERDAY = "arg_select_top_yesterday"
        private const val INDEX_TAB_TOP_YESTERDAY = 1
        /**
         * For example, newInstance(true) stores true under ARG_SELECT_TOP_YESTERDAY, and
         * onViewCreated later reads it back.
         */
        fun newInstance(selectTopYesterday: Boolean = false): NewsFragment {
            return NewsFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(ARG_SELECT_TOP_YESTERDAY, selectTopYesterday)
                }
            }
        }
    }
}
