/*
 * Hosts the theme shortcut row inside the headlines list. init sets up the inner RecyclerView
 * once: it turns off nested scrolling, removes change blinks, installs a
 * HeadlinesThemesNavigationAdapter, adds 4dp carousel spacing and attaches start snapping.
 * bindView then pushes the item's themes into that adapter and sets a horizontal layout manager.
 * Button clicks reach the same OnActionListener passed to this holder.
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

class HeadlinesThemesNavigationViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(rootView) {
    // Inner list of theme buttons, looked up on first access
    internal val recyclerView: RecyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.themes_recycler_view)
    }

    init {
        // The inner row does not take part in nested scrolling with the list that contains it.
        recyclerView.isNestedScrollingEnabled = false

        recyclerView.removeBlinkOnNotify()

        recyclerView.adapter = HeadlinesThemesNavigationAdapter(onActionListener)

        recyclerView.addItemDecoration(
            HeadlinesCarrouselItemDecoration(
                size = recyclerView.rootView.context.resources.getDimension(R.dimen.size_4dp),
            ),
        )

        RecyclerStartSnapHelper().attachToRecyclerView(recyclerView)
    }

    fun bindView(item: HeadlineUi.HeadlineThemesNavigation) {
        // The cast holds because init always installs this adapter type. Setting any other adapter
        // on this view would make the cast throw a ClassCastException.
        recyclerView.adapter
            .let { it as HeadlinesThemesNavigationAdapter }
            .let { adapter -> adapter.submitList(item.themes) }

        // This finds the same view as the lazy recyclerView. A new horizontal, non-reversed
        // LinearLayoutManager is created on every bind, replacing the previous one.
        rootView
            .findViewById<RecyclerView>(R.id.themes_recycler_view)
            .layoutManager = LinearLayoutManager(
            rootView.context,
            RecyclerView.HORIZONTAL,
            false,
        )
    }
}
