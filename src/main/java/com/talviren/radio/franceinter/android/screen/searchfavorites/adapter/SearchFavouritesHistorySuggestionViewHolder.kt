/*
 * Shows one history suggestion label and reports a tap on the row to the fragment's
 * OnActionListener. Each bind sets the text and replaces the click listener, so a recycled row
 * always reports the label it currently shows.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi

class SearchFavouritesHistorySuggestionViewHolder(
    itemView: View,
    val onActionListener: SearchFavouritesFragment.OnActionListener
) : RecyclerView.ViewHolder(itemView) {
    fun bindView(suggestionUi: SearchFavouritesListItemUi.HistorySuggestionUi) {
        
        // The view is looked up again on every bind.
        itemView.findViewById<AppCompatTextView>(R.id.title_suggestion_text_view).text = suggestionUi.label

        itemView.setOnClickListener {
            // History taps go through the same onSearchSuggestion callback as popular suggestions
            // and pass only the label.
            onActionListener.onSearchSuggestion(suggestionUi.label)
        }
    }
}
