/*
 * Binds one upcoming-diffusion row: the cover image loads through Glide, three text fields come
 * from the NextDiffusionUi, and the vocal note button reports back to the adapter's
 * OnItemClickListener. Views are looked up with findViewById on every bind rather than kept in
 * fields.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.talviren.player.view.extension.setTextElseGone
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.show.model.NextDiffusionUi
import com.talviren.radio.franceinter.android.ui.adapter.ShowDiffusionsAdapter

class ShowNextDiffusionItemViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bindView(
        nextDiffusionUi: NextDiffusionUi,
        onItemClickListener: ShowDiffusionsAdapter.OnItemClickListener
    ) {
        // The same small placeholder drawable is shown both while the cover is loading and if the
        // load fails.
        itemView.apply {
            // Image
            Glide.with(context)
                .load(nextDiffusionUi.coverImageUrl)
                .error(R.drawable.ic_placeholder_small)
                .placeholder(R.drawable.ic_placeholder_small)
                .into(findViewById<ImageView>(R.id.next_diffusion_image))

            // Title
            findViewById<TextView>(R.id.next_diffusion_title).setTextElseGone(nextDiffusionUi.diffusionTitle)

            // Date
            findViewById<TextView>(R.id.next_diffusion_date).setTextElseGone(nextDiffusionUi.startTime)

            // Stand First
            findViewById<TextView>(R.id.next_diffusion_chapo).setTextElseGone(nextDiffusionUi.standFirst)

            // Vocal Note button
            findViewById<MaterialButton>(R.id.vocal_note_button).setOnClickListener {
                // The lambda captures this bind's nextDiffusionUi. Setting a listener replaces the
                // one from an earlier bind, so a recycled row reports its current item.
                onItemClickListener.onReactClick(nextDiffusionUi)
            }
        }
    }
}
