/*
 * Fills the header of a show page from a ShowContent item: the airtime or podcast label, the
 * stand-first text, and the podcast, contact and questions buttons. Each view is looked up by id
 * on every bind. The stand-first falls back to the empty-title string only when standFirst is
 * null; a blank one trims to an empty text and is shown as such. Button taps go to the adapter's
 * OnItemClickListener.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.domain.show.model.isNativePodcast
import com.talviren.radio.franceinter.android.domain.show.model.showOriginalPodcastTitle
import com.talviren.radio.franceinter.android.screen.show.model.ShowListItemUi
import com.talviren.radio.franceinter.android.ui.adapter.ShowDiffusionsAdapter
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class ShowContentItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bindView(
        showContent: ShowListItemUi.ShowContent,
        onItemClickListener: ShowDiffusionsAdapter.OnItemClickListener
    ) {
        // Set Show Airtime
        if (showContent.showDto.showTemplate.showOriginalPodcastTitle()) {
            // Shows with the original-podcast template get the fixed podcast label instead of an
            // airtime. Otherwise the airtime is trimmed, its first letter capitalized, and the
            // result handed to setTextElseGone, which receives null when airTime is null.
            itemView.findViewById<AppCompatTextView>(R.id.showAirtime).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.showAirtime).text =
                itemView.context.getString(R.string.show_title_podcast)
        } else {
            (itemView.findViewById<AppCompatTextView>(R.id.showAirtime) as TextView).setTextElseGone(
                showContent.showDto.airTime?.trim()?.capitalizeFirstLetter()
            )
        }
        // Set Show StandFirst
        itemView.findViewById<AppCompatTextView>(R.id.showStandFirst).text =
            showContent.showDto.standFirst?.trim() ?: itemView.context.getString(
                R.string.show_title_empty
            )
        // Set Show Podcast Button
        itemView.findViewById<AppCompatButton>(R.id.showPodcastButton).visibility =
            if (showContent.showDto.podcast?.id != null) View.VISIBLE else View.GONE
        // The podcast listener is attached whether or not the button is visible. Visibility
        // depends only on the podcast having a non-null id.
        itemView.findViewById<AppCompatButton>(R.id.showPodcastButton)
            .setOnClickListener { onItemClickListener.podcastButtonItems() }
        // Set Show Contact Button
        itemView.findViewById<AppCompatButton>(R.id.showContactButton).visibility =
            if (!showContent.showDto.showTemplate.isNativePodcast() && !showContent.showDto.communications.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The contact button is shown only for shows whose template is not a native podcast and
        // that have at least one communication; a null or empty list hides it.
        itemView.findViewById<AppCompatButton>(R.id.showContactButton)
            .setOnClickListener { onItemClickListener.contactButtonItems() }
        // Set Show Interaction Button
        if (showContent.interactionDto != null) {
            itemView.findViewById<View>(R.id.showQuestionsButton).visibility = View.VISIBLE
            itemView.findViewById<AppCompatButton>(R.id.showQuestionsButton)
                .setOnClickListener {
                    onItemClickListener.onPermanentInteractionButtonClick(
                        showContent.showDto,
                        showContent.interactionDto
                    )
                }
        } else {
            itemView.findViewById<View>(R.id.showQuestionsButton).visibility = View.GONE
        }
    }
}
