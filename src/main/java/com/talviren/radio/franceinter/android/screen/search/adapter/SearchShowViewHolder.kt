/*
 * Binds one show result row in the search list. It fills the row's ShowLinkView from the show and
 * its base URL, and sends taps on the whole row to the search screen's action listener.
 */
package com.talviren.radio.franceinter.android.screen.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.search.SearchFragment
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi
import com.talviren.radio.franceinter.android.ui.view.ShowLinkView

class SearchShowViewHolder(
    itemView: View,
    val onActionListener: SearchFragment.OnActionListener,
) : RecyclerView.ViewHolder(itemView) {

    fun bindView(showUi: SearchListItemUi.ShowUi) {
        itemView.findViewById<ShowLinkView>(R.id.show_link_view)
            .setData(showDto = showUi.show, externalApiBaseUrl = showUi.externalApiBaseUrl)

        // The click listener is replaced on each bind, so a recycled row reports the show it now
        // displays rather than an earlier one.
        itemView.setOnClickListener { onActionListener.searchShowItemClickEvent(show = showUi.show) }
    }
}
