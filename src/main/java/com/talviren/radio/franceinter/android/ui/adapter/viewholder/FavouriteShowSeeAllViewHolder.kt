/*
 * Holds the "see all" item of favourite shows; the whole item view is clickable and carries its
 * show as the view tag.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

class FavouriteShowSeeAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setListener(show: ShowDto, itemClickListener: View.OnClickListener) {
        itemView.setOnClickListener(itemClickListener)
        // The tag lets one shared click listener find out from the clicked view which show was
        // chosen.
        itemView.tag = show
    }
}
