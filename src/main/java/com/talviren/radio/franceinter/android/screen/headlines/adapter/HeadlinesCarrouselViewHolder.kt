/*
 * Hosts a nested horizontal RecyclerView for one carrousel row of the headlines list. The inner
 * adapter, 16dp item decoration and start snapping are set up once when the holder is created.
 * bindView then submits the row's items to that same adapter, so one inner adapter serves every
 * row this holder is reused for.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.decoration.HeadlinesCarrouselItemDecoration
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.view.RecyclerStartSnapHelper
import com.talviren.radio.franceinter.android.utils.removeBlinkOnNotify

class HeadlinesCarrouselViewHolder(private val rootView: View,
                                   private val onActionListener: HeadlinesFragment.OnActionListener) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * lazy delays the lookup until its first use, which is the init block.
     */
    internal val recyclerView: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.horizontal_recycler_view) }

    init {
        recyclerView.apply {
            // The inner list stays out of nested scrolling with the outer list.
            isNestedScrollingEnabled = false
            removeBlinkOnNotify()
            adapter = HeadlinesCarrouselAdapter(onActionListener)
            addItemDecoration(
                HeadlinesCarrouselItemDecoration(
                    this.rootView.context.resources.getDimension(R.dimen.size_16dp)
                )
            )
            RecyclerStartSnapHelper().attachToRecyclerView(this)
        }
    }

    fun bindView(item: HeadlineUi.HeadlineCarrouselListItem) {
        (recyclerView.adapter as HeadlinesCarrouselAdapter).submitList(item.items)
        // A new LinearLayoutManager is created on each bind, so a rebound row begins at its first
        // item rather than the previous row's offset.
        recyclerView.layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
    }
}
