/*
 * Binds a suggestion section heading by setting the SuggestionTitle's title on a text view that is
 * looked up once when the holder is built.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.search.model.SuggestionTitle

class SuggestionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTextView: TextView = itemView.findViewById(R.id.title_text_view)

    fun bindView(suggestionTitle: SuggestionTitle) {
        titleTextView.setText(suggestionTitle.title)
    }
}
