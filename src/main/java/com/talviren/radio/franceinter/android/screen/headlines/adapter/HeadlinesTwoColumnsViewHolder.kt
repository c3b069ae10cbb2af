/*
 * Shows a nested list of headline items as a two-column grid. The holder creates one
 * HeadlinesAdapter, one GridLayoutManager and one spacing decoration, and keeps them for its whole
 * lifetime. Each bindView attaches all three to the inner RecyclerView and then submits the item's
 * list to the adapter. Data only changes through submitList, so rebinding swaps the content while
 * the adapter stays the same.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.decoration.HeadlinesTwoColumnsItemDecoration
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi

/**
 * This is the grid's span count. Each item takes one span, so two items share a row.
 */
private const val TWO_COLUMNS_GRID = 2

class HeadlinesTwoColumnsViewHolder(
    private val rootView: View,
    onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(rootView) {

    /**
     * The adapter is created once per holder and reused on every bind; only its list is replaced.
     */
    private val headlinesAdapter: HeadlinesAdapter = HeadlinesAdapter(onActionListener)

    // Set a GridLayoutManager (2 colum) and a custom item decoration
    private val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(rootView.context, TWO_COLUMNS_GRID)
    private val dividerItemDecoration = rootView.context
        .resources
        .getDimension(R.dimen.size_16dp)
        .let { size -> HeadlinesTwoColumnsItemDecoration(size = size) }

    fun bindView(item: HeadlineUi.HeadlineTwoColumnsListItem) {
        rootView.findViewById<RecyclerView>(R.id.horizontal_recycler_view)
            .let { recyclerView -> recyclerView.adapter = headlinesAdapter }

        (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Every position takes one of the two spans, so items fill rows in pairs. For example,
            // five items give three rows, and the last row holds one item.
            override fun getSpanSize(position: Int): Int = 1
        }
        rootView.findViewById<RecyclerView>(R.id.horizontal_recycler_view)
            .layoutManager = layoutManager
        // Removing the decoration before adding it keeps a single copy on the view when the holder
        // is bound again. Without this step, the 16dp spacing would stack up with each rebind.
        rootView.findViewById<RecyclerView>(R.id.horizontal_recycler_view)
            .removeItemDecoration(dividerItemDecoration)
        rootView.findViewById<RecyclerView>(R.id.horizontal_recycler_view)
            .addItemDecoration(dividerItemDecoration)

        // Update list data
        headlinesAdapter.submitList(item.items)
    }
}
