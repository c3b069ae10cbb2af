/*
 * Holds the row that asks the fragment to load more shows; it has no per-item data and so no bind
 * method.
 */
package com.talviren.radio.franceinter.android.screen.search.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.search.SearchFragment

class SearchLoadMoreShowViewHolder(
    itemView: View,
    val onActionListener: SearchFragment.OnActionListener,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The click is set on the title text view, not the whole row, and is wired only once, when the
     * holder is created.
     */
    init {
        itemView.findViewById<AppCompatTextView>(R.id.textTitle).setOnClickListener {
            onActionListener.onLoadMoreShowItemClickEvent(itemView.context)
        }
    }
}
