package com.talviren.radio.franceinter.android.screen.news

import android.os.Bundle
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
     * Builds a new fragment of the same class as the list entry, with a copy of its arguments.
     */
    override fun createFragment(position: Int): Fragment = fragments[position].let { f ->
        f.javaClass.getDeclaredConstructor().newInstance().apply { arguments = f.arguments?.let { Bundle(it) } }
    }
}
