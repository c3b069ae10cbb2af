/*
 * Holds the "add favourite" item of a favourites list and passes clicks on its text view to a
 * listener that the adapter supplies.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R

class FavouriteShowAddFavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setListener(itemClickListener: View.OnClickListener) {
        (itemView.findViewById(R.id.add_favourite_text_view) as View).setOnClickListener(itemClickListener)
    }
}
