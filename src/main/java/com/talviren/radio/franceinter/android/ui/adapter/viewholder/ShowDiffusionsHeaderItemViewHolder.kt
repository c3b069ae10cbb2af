/*
 * Labels the header row above a show's earlier diffusions, picking one of two string resources
 * from the show's template.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.show.model.isNativePodcast
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi

class ShowDiffusionsHeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindView(show: ShowListItemUi.PreviousDiffusionsHeader) {
        itemView.apply {
            // When isNativePodcast holds for the template, the header reads with the episodes
            // string; every other template gets the diffusions string.
            if (show.showDto.showTemplate.isNativePodcast()) {
                findViewById<AppCompatTextView>(R.id.showDiffusionListHeader).text =
                    context.getString(R.string.show_list_header_episodes)
            } else {
                findViewById<AppCompatTextView>(R.id.showDiffusionListHeader).text =
                    context.getString(R.string.show_list_header_diffusions)
            }
        }
    }
}
