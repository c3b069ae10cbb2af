/*
 * Holds fragments in a list and serves them to a pager by position, so page order is insertion
 * order and adding a fragment adds a page at the end.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, in the order they were added.
 */
public class SlidePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<Fragment>();

    public SlidePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Makes the pager read getCount again, so the fragment just added becomes a page.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to getCount() - 1; any other position throws from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
