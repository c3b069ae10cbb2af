/*
 * Gives a pager one programme day page per day tag, building each page's fragment on demand and
 * marking the page at todayIndex as today.
 */
package com.talviren.radio.franceinter.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talviren.radio.franceinter.android.ui.fragment.ProgramsDayPageFragment;

import java.util.List;

public class ProgramsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> dayTags;
    private final int todayIndex;

    public ProgramsPagerAdapter(FragmentManager fragmentManager, List<String> dayTags, int todayIndex) {
        super(fragmentManager);
        this.dayTags = dayTags;
        this.todayIndex = todayIndex;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the page whose position equals todayIndex is created with the today flag set.
        boolean isToday = (position == todayIndex);
        return ProgramsDayPageFragment.newInstance(dayTags.get(position), isToday);
    }

    @Override
    public int getCount() {
        return dayTags.size();
    }
}
