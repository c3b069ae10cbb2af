/*
 * Shows the programme schedule as a pager of day pages under a tab header, keeps the chosen day
 * across resumes and restarts, and reports screen views and expand clicks to analytics. Each
 * onResume rebuilds the header, adapter and pager through updateData. That rebuild resets to the
 * default day when ProgramsScheduleUtils reports a new day since the last update. The page
 * listener, saved state and updateData all share the selected day index. Screen tracking sends the
 * day as an offset from index 7, and isCreated keeps trackScreen from reporting right after the
 * view is created.
 */
package com.talviren.radio.franceinter.android.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackProgramsByDayViewScreenUseCase
import com.talviren.radio.franceinter.android.ui.adapter.ProgramsDayPageAdapter
import com.talviren.radio.franceinter.android.ui.adapter.ProgramsPagerAdapter
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import com.talviren.radio.franceinter.android.ui.utils.ProgramsScheduleUtils
import com.talviren.radio.franceinter.android.ui.utils.navigation.MainNavigationBottomTabId
import com.talviren.radio.franceinter.android.ui.view.header.ProgramsHeaderView

import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProgramsFragment : BaseHeaderLessFragment() {

    /**
     * Set in onCreateView and cleared by the next trackScreen call, so that call skips tracking;
     * later calls track the pager's current item.
     */
    private var isCreated: Boolean = false

    @Inject
    lateinit var trackClickUseCase: TrackClickUseCase

    @Inject
    lateinit var trackProgramsByDayViewScreenUseCase: TrackProgramsByDayViewScreenUseCase

    private var programsPagerAdapter: ProgramsPagerAdapter? = null

    private var programsHeader: ProgramsHeaderView? = null
    private var programsViewPager: ViewPager? = null

    /**
     * Time the day header is built from; it starts at construction time and is replaced from saved
     * state in onViewCreated.
     */
    private var currentLastTimeUpdate: Date = Date()
    /**
     * Pager position of the selected day; the page listener updates it, and it is re-selected
     * after each rebuild.
     */
    private var currentDayIndexSelected = HEADER_DAY_INDEX_DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        (activity.application as InterApplication).applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_programs, container, false)

        programsViewPager = rootView.findViewById(R.id.programs_view_pager)
        programsHeader = rootView.findViewById(R.id.programsHeader)

        configureFragment(rootView, false, true)
        isCreated = true
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.apply {
            // Restores the values written in onSaveInstanceState; updateData applies them when
            // onResume runs afterwards.
            currentDayIndexSelected = getInt(STATE_HEADER_CURRENT_DAY_INDEX_SELECTED)

            val timeInLong = getLong(STATE_CURRENT_LAST_TIME_UPDATE)
            currentLastTimeUpdate = Date(timeInLong)
        }
    }

    override fun onResume() {
        super.onResume()
        updateData()
        getMainActivity()?.bottomNavigationCheck(MainNavigationBottomTabId.PROGRAMS)
    }

    private fun updateData() {
        // When a new day has started since the last update, the reference time becomes now and the
        // selection goes back to index 7, before the header is built from them.
        if (ProgramsScheduleUtils.isDateNewDay(currentLastTimeUpdate)) {
            currentLastTimeUpdate = Date()
            currentDayIndexSelected = HEADER_DAY_INDEX_DEFAULT
        }

        programsHeader?.apply {
            initDays(
                HEADER_DAY_COUNT,
                HEADER_DAY_INDEX_DEFAULT,
                currentLastTimeUpdate
            )

            // A new adapter is created on every resume from the header's dayTags, using the child
            // fragment manager so the day pages belong to this fragment.
            programsPagerAdapter = ProgramsPagerAdapter(
                childFragmentManager,
                dayTags,
                HEADER_DAY_INDEX_DEFAULT
            )

            programsViewPager?.apply {
                // Avoid registering the same listener again on every resume
                removeOnPageChangeListener(onViewPagerPageChangeListener)
                addOnPageChangeListener(onViewPagerPageChangeListener)
                // The pager does not save its own state; the fragment stores the selected position
                // itself and re-selects it below.
                setSaveEnabled(false)
                adapter = programsPagerAdapter
            }

            setupWithViewPager(programsViewPager)
            initTabs()

            // Selecting the stored tab comes last, after the tabs exist; if getTabAt returns null,
            // nothing is selected.
            getTabAt(currentDayIndexSelected)?.select()
        }
    }

    override fun trackScreen() {
        if (isCreated.not()) {
            programsViewPager?.run {
                // Offset from the default index: position 7 is sent as 0, position 8 as 1,
                // position 0 as -7.
                trackProgramsByDayViewScreenUseCase.exec(currentItem - HEADER_DAY_INDEX_DEFAULT)
            }
        }
        isCreated = false
    }

    /**
     * Held in one property so updateData removes and re-adds the same instance, keeping a single
     * registration on the pager.
     */
    private val onViewPagerPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Nothing to do
        }

        override fun onPageSelected(position: Int) {
            currentDayIndexSelected = position

            if (shouldTrackScreen()) {
                trackProgramsByDayViewScreenUseCase.exec(position - HEADER_DAY_INDEX_DEFAULT)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Nothing to do
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        programsViewPager?.run {
            // When there is no pager, no index is written, and getInt in onViewCreated then yields
            // 0.
            outState.putInt(STATE_HEADER_CURRENT_DAY_INDEX_SELECTED, currentItem)
        }
        outState.putLong(STATE_CURRENT_LAST_TIME_UPDATE, currentLastTimeUpdate.time)
        super.onSaveInstanceState(outState)
    }

    /**
     * EventBus delivers this on a background thread, and the handler only logs and tracks. A null
     * show or diffusion becomes a null TrackingDataType; otherwise both carry the EMISSION data
     * type with the item's id.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ProgramsDayPageAdapter.OnChronicsExpendButtonClickEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        val config = TrackingClickConfig.ProgramsExtend
        val showType = event.show?.let { TrackingDataType(TrackingDataType.DataType.EMISSION, it.id) }
        val diffusionType = event.diffusion?.let { TrackingDataType(TrackingDataType.DataType.EMISSION, it.id) }
        trackClickUseCase.exec(config, showType, diffusionType)
    }

    override fun getOptionsMenu(): Int = R.menu.menu_fragment_programs

    companion object {

        const val TAG_FRAGMENT_PROGRAMS: String = "TAG_FRAGMENT_PROGRAMS"
        private val LOG_TAG = ProgramsFragment::class.java.simpleName

        private const val STATE_HEADER_CURRENT_DAY_INDEX_SELECTED = "STATE_HEADER_CURRENT_DAY_INDEX"
        private const val STATE_CURRENT_LAST_TIME_UPDATE = "STATE_LAST_ADAPTER_UPDATE"

        private const val HEADER_DAY_COUNT = 9
        /**
         * Serves both as the default selection and as the zero point for tracked day offsets.
         */
        private const val HEADER_DAY_INDEX_DEFAULT = 7

        @JvmStatic
        fun newInstance(): ProgramsFragment =
            ProgramsFragment()
    }
}
