/*
 * Shows one focus carrousel section: a title, a description and a nested horizontal list whose
 * entries come from a HeadlinesCarrouselFocusAdapter. The nested RecyclerView is set up once, when
 * the holder is built, with nested scrolling off and a start-snap helper attached. Each bindView
 * then writes the section texts, sets a horizontal layout manager and submits the section's items.
 * The adapter diffs these against the list it showed for the previous item.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.HeadlineViewListCarrouselFocusBinding
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.utils.view.RecyclerStartSnapHelper
import com.talviren.radio.franceinter.android.utils.removeBlinkOnNotify

class HeadlinesCarrouselFocusViewHolder(
    private val binding: HeadlineViewListCarrouselFocusBinding,
    onActionListener: HeadlinesFragment.OnActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * There is one adapter per holder, reused across binds, so a recycled row diffs its new items
     * against the old ones instead of building a fresh adapter.
     */
    private val headlinesNewAdapter = HeadlinesCarrouselFocusAdapter(onActionListener)

    /**
     * The lazy lookup runs on first access, which is the init block below.
     */
    internal val recyclerView: RecyclerView by lazy {
        itemView.findViewById(R.id.horizontal_recycler_view)
    }

    init {
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.removeBlinkOnNotify()
        recyclerView.adapter = headlinesNewAdapter
        val snapHelper: SnapHelper = RecyclerStartSnapHelper()
        // A SnapHelper throws if the RecyclerView already has a fling listener, so it must be
        // attached once here rather than on every bind.
        snapHelper.attachToRecyclerView(recyclerView)
    }

    fun bindView(item: HeadlineUi.HeadlineCarrouselListItem.HeadlineCarrouselFocusListItem) {
        binding.horizontalListTitleTextview.setTextElseGone(item.sectionUi.title)
        binding.horizontalListDescriptionTextview.setTextElseGone(item.sectionUi.subtitle)
        recyclerView.adapter = headlinesNewAdapter
        // The layout manager lays the items out left to right, as reverseLayout is false.
        recyclerView.layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false
        )
        headlinesNewAdapter.submitList(item.items)
    }
}
