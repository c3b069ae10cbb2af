/*
 * Shows one popular suggestion label and sends a tap on the row to the fragment's
 * OnActionListener. It matches the history holder line for line, so both suggestion kinds run the
 * same search flow.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi

class SearchFavouritesPopularSuggestionViewHolder(
    itemView: View,
    val onActionListener: SearchFavouritesFragment.OnActionListener
) : RecyclerView.ViewHolder(itemView) {
    fun bindView(suggestionUi: SearchFavouritesListItemUi.PopularSuggestionUi) {
        
        // The id is shared with the history layout, so both holders read the same view id.
        itemView.findViewById<AppCompatTextView>(R.id.title_suggestion_text_view).text = suggestionUi.label

        // The listener is set again on each bind, so after recycling it captures the current
        // item's label.
        itemView.setOnClickListener {
            onActionListener.onSearchSuggestion(suggestionUi.label)
        }
    }
}
