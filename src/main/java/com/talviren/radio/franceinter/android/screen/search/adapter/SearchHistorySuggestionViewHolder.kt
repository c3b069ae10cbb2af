/*
 * Shows one history suggestion label. Tapping the row sends that label back to the fragment as a
 * new search.
 */
package com.talviren.radio.franceinter.android.screen.search.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.search.SearchFragment
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi

class SearchHistorySuggestionViewHolder(
    itemView: View,
    val onActionListener: SearchFragment.OnActionListener,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The text view is looked up on every bind, and the click listener is replaced each time, so a
     * recycled row reports its current label.
     */
    fun bindView(suggestionUi: SearchListItemUi.HistorySuggestionUi) {
        itemView.findViewById<AppCompatTextView>(R.id.title_suggestion_text_view).text = suggestionUi.label
        itemView.setOnClickListener { onActionListener.onSearchSuggestion(suggestionUi.label) }
    }
}
