/*
 * Binds a section header through its view binding: the section title and an optional "see all"
 * link. The link opens the section's browsable theme through the fragment's action listener.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.databinding.HeadlineViewListHeaderBinding
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class HeadlinesHeaderListViewHolder(
    private val binding: HeadlineViewListHeaderBinding,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(item: HeadlineUi.HeadlineHeaderListItem) {
        val sectionUi = item.sectionUi
        binding.headerTitleTextview.setTextElseGone(sectionUi.title)
        // The listener is attached only when the section is browsable. Otherwise the link is
        // hidden, so it cannot be tapped even if it keeps a listener from an earlier bind.
        if (sectionUi.isBrowsableTheme) {
            binding.headerSeeAllTextview.isVisible = true
            binding.headerSeeAllTextview.setOnClickListener {
                onActionListener.onBrowseThemeClick(sectionUi.browsableTheme)
            }
        } else {
            binding.headerSeeAllTextview.isGone = true
        }
    }
}
