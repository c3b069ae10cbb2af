/*
 * Binds a section header row of the search-favourites list. bindView looks up title_text_view on
 * each call and writes the item's label into it. The listener is kept as a property.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi

class SearchFavouritesTitleViewHolder(itemView: View, val onActionListener: SearchFavouritesFragment.OnActionListener) :
        RecyclerView.ViewHolder(itemView) {

    fun bindView(titleUi: SearchFavouritesListItemUi.TitleUi) {
        itemView.findViewById<AppCompatTextView>(R.id.title_text_view).text = titleUi.label
    }
}
