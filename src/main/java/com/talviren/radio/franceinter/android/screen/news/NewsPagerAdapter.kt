package com.talviren.radio.franceinter.android.screen.news

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NewsPagerAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {
    /**
     * The count comes from the list, so pages exist only for the fragments passed in.
     */
    override fun getItemCount() = fragments.size

    /**
     * Hands back the same instance from the list on every call instead of building a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]
}
