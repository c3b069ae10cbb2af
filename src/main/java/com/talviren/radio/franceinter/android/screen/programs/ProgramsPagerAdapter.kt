/*
 * Supplies a ViewPager2 with one day page per list entry, built from that entry's day tag and
 * today flag.
 */
package com.talviren.radio.franceinter.android.screen.programs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageFragment

class ProgramsPagerAdapter(
    fragment: Fragment,
    private val programsHeaderDays: List<ProgramsDayUi>
) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount(): Int = programsHeaderDays.size

    override fun createFragment(position: Int): Fragment {
        val day = programsHeaderDays[position]
        return ProgramsDayPageFragment.newInstance(day.day, day.isToday)
    }
}
