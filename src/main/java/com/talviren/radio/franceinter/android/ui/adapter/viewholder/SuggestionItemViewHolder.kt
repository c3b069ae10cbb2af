/*
 * Binds one search suggestion row. Its three child views are looked up once when the holder is
 * built and reused on every bindView. The icon depends on the suggestion type, and the title goes
 * into the view's tag for the click listener.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.search.model.SuggestionItem
import com.talviren.radio.franceinter.android.domain.search.models.SuggestionType

class SuggestionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTextView: TextView = itemView.findViewById(R.id.title_suggestion_text_view)
    private val iconImageView: ImageView = itemView.findViewById(R.id.icon_suggestion_image_view)
    private val separatorView: View = itemView.findViewById(R.id.separator_view)

    fun bindView(
        suggestion: SuggestionItem,
        showSeparator: Boolean,
        itemClickListener: View.OnClickListener) {
        titleTextView.text = suggestion.title
        separatorView.visibility = if (showSeparator) View.VISIBLE else View.GONE
        // Only HISTORY gets the history icon; any other SuggestionType shows the popular icon.
        if (suggestion.suggestionType == SuggestionType.HISTORY) {
            iconImageView.setImageResource(R.drawable.ic_search_suggestion_history)
        } else {
            iconImageView.setImageResource(R.drawable.ic_search_suggestion_popular)
        }
        itemView.setOnClickListener(itemClickListener)
        // The listener receives only the clicked View, so this tag is how it learns which
        // suggestion title was picked.
        itemView.tag = suggestion.title
    }
}
