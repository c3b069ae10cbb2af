/*
 * Holds the title and subtitle views of one queue section row; text appearances come from the
 * queue appearance once at construction, and bind only sets the section's title and subtitle text
 * through setTextElseGone.
 */
package com.talviren.player.view.queue.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.player.view.R
import com.talviren.player.view.binder.model.QueueAppearanceDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.extension.setAppearance
import com.talviren.player.view.extension.setTextElseGone

internal class SectionViewHolder(
    queueAppearance: QueueAppearanceDto,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.queue_item_section_title_textview)
    private val subTitleTextView: TextView = itemView.findViewById(R.id.queue_item_section_subtitle_textview)

    /**
     * Styling is applied here rather than in bind, so a recycled holder keeps its appearance and
     * each bind only changes text.
     */
    init {
        titleTextView.setAppearance(queueAppearance.queueSectionTitleTextAppearanceRes)
        subTitleTextView.setAppearance(queueAppearance.queueSectionSubTitleTextAppearanceRes)
    }

    fun bind(dto: QueueDto.ItemDto.Section) {
        titleTextView.setTextElseGone(dto.title)
        subTitleTextView.setTextElseGone(dto.subTitle)
    }
}
