/*
 * Shows a day-by-day program schedule as pages under a scrollable tab header. onCreateView
 * inflates the views. onViewCreated sets the toolbar and options menu and starts collecting view
 * states, and onResume asks the view model to load the days. Each state with updateUi set rebuilds
 * the pager adapter, links the tabs to the pager and fills each tab with a colored day label, then
 * selects the tab at currentDayIndexSelected. Page changes are reported back to the view model by
 * position.
 */
package com.talviren.radio.franceinter.android.screen.programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.FragmentProgramsBinding
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.extension.launchRepeatOnLifecycleStarted
import com.talviren.radio.franceinter.android.ui.utils.navigation.MainNavigationBottomTabId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class ProgramsFragment : Hilt_ProgramsFragment() {

    private lateinit var binding: FragmentProgramsBinding
    private lateinit var programsPagerAdapter: ProgramsPagerAdapter
    /**
     * Created lazily on first access, so viewModelFactory must already be injected when this is
     * first read.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProgramsViewModel::class.java) }

    @Inject lateinit var viewModelFactory: ViewModelFactory<ProgramsViewModel>


    /**
     * Only page selection is used. The position passed on matches the tab index, because the tabs
     * and the pages are both built from the same list of days.
     */
    private val onViewPagerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            /* Do nothing */
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            /* Do nothing */
        }

        override fun onPageSelected(position: Int) {
            viewModel.onPageSelected(position)
        }
    }


    //region LifeCycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.setSupportActionBar(binding.toolBar)

        binding.programsHeader.tabMode = TabLayout.MODE_SCROLLABLE

        setHasOptionsMenu(true)

        initCallBacks()
    }

    /**
     * Loading runs on every resume, but only when mainActivity is non-null, and the same check
     * guards marking the programs tab in the bottom navigation.
     */
    override fun onResume() {
        super.onResume()

        val mainActivity = this.mainActivity
        if (mainActivity != null) {
            viewModel.loadProgramsDays(mainActivity)
            mainActivity.bottomNavigationCheck(MainNavigationBottomTabId.PROGRAMS)
        }
    }
    //endregion

    override val toolbar: Toolbar
        get() = binding.toolBar

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_default, menu)
        onCreateCastOptionsMenu(menu)
    }

    @Suppress("INACCESSIBLE_TYPE")
    private fun handleViewState(state: ProgramsViewState) {
        // Does nothing unless updateUi is set, so states that do not ask for a rebuild leave the
        // current pages and tabs as they are.
        if (state.updateUi) {

            val layoutInflater = LayoutInflater.from(context)

            val programsHeaderDays = state.programsHeaderDays

            //Create the ViewPager Adapter with its View pages
            programsPagerAdapter = ProgramsPagerAdapter(this, programsHeaderDays)
            // The adapter must be set before TabLayoutMediator.attach, which needs the pager to
            // already have an adapter.
            binding.programsViewPager.adapter = programsPagerAdapter
            binding.programsViewPager.registerOnPageChangeCallback(onViewPagerPageChangeListener)

            // The mediator creates one tab per page. The empty configure block leaves the tabs
            // unlabeled because a custom view is set on each one below.
            TabLayoutMediator(binding.programsHeader, binding.programsViewPager) { _, _ ->
                // No default label needed
            }.attach()

            //Create the custom views for each tab
            programsHeaderDays.forEachIndexed { position, programsDayUI ->

                //Inflate the custom layout
                val customView = layoutInflater.inflate(R.layout.view_programs_bar_day, null)
                val textDayProgram: TextView = customView.findViewById(R.id.textDayProgram)
                textDayProgram.text = programsDayUI.label
                textDayProgram.setTextColor(programsDayUI.color)
                textDayProgram.tag = programsDayUI.day

                // Tabs exist here only because attach ran above. getTabAt returns null for an
                // index past the tab count, and the safe calls then skip that tab.
                val tab = binding.programsHeader.getTabAt(position)
                tab?.customView = textDayProgram

                //Select default tab if needed
                if (position == state.currentDayIndexSelected) {
                    // For example, with seven days and currentDayIndexSelected 3, only the fourth
                    // tab is selected, and through the mediator the pager moves to that page.
                    tab?.select()
                }
            }
        }
    }

    //region Init callbacks
    private fun initCallBacks() {
        initViewStateCallback()
    }

    private fun initViewStateCallback() {
        // Null states are dropped, and each remaining state goes through handleViewState in the
        // order it arrives.
        launchRepeatOnLifecycleStarted {
            viewModel.viewStates().filterNotNull().collect { handleViewState(it) }
        }
    }
    //endregion

    companion object {
        const val TAG_FRAGMENT_PROGRAMS = "TAG_FRAGMENT_PROGRAMS"

        fun newInstance(): ProgramsFragment {
            return ProgramsFragment()
        }
    }
}
