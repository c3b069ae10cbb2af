/*
 * Binds a section heading row in the search list by writing the TitleUi label into the row's title
 * text view.
 */
package com.talviren.radio.franceinter.android.screen.search.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.search.SearchFragment
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi

class SearchTitleViewHolder(
    itemView: View,
    val onActionListener: SearchFragment.OnActionListener,
) : RecyclerView.ViewHolder(itemView) {

    fun bindView(titleUi: SearchListItemUi.TitleUi) {
        // No click listener is set here, so tapping a heading does nothing.
        itemView.findViewById<AppCompatTextView>(R.id.title_text_view).text = titleUi.label
    }
}
