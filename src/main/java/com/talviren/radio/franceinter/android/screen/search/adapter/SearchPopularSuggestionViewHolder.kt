/*
 * Shows one popular suggestion label. Tapping the row sends that label back to the fragment as a
 * search, the same way history suggestions do.
 */
package com.talviren.radio.franceinter.android.screen.search.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.search.SearchFragment
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi

class SearchPopularSuggestionViewHolder(
    itemView: View,
    val onActionListener: SearchFragment.OnActionListener,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The click listener is replaced on each bind, so a recycled row always searches for the label
     * it is showing now.
     */
    fun bindView(suggestionUi: SearchListItemUi.PopularSuggestionUi) {
        itemView.findViewById<AppCompatTextView>(R.id.title_suggestion_text_view).text = suggestionUi.label
        itemView.setOnClickListener { onActionListener.onSearchSuggestion(suggestionUi.label) }
    }
}
