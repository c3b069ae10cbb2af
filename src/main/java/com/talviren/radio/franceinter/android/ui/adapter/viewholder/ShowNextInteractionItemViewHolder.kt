/*
 * Binds an upcoming-interaction row that carries a full DiffusionDto, so it can open and play the
 * diffusion as well as react to it. The diffusion is stored in the tags of the clickable layout
 * and the play/stop button, and the View.OnClickListener instances passed in read it from there.
 * The vocal note button instead captures the NextInteractionUi and calls the adapter's
 * OnItemClickListener. Visibility is set explicitly on every bind, because a recycled holder keeps
 * whatever its last row left.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.talviren.player.view.extension.setTextElseGone
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.screen.show.model.NextInteractionUi
import com.talviren.radio.franceinter.android.ui.adapter.ShowDiffusionsAdapter
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class ShowNextInteractionItemViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bindView(
        nextInteractionUi: NextInteractionUi,
        onItemClickListener: ShowDiffusionsAdapter.OnItemClickListener,
        onDiffusionClickListener: View.OnClickListener,
        onPlayClickListener: View.OnClickListener
    ) {
        itemView.apply {
            // Diffusion
            val diffusionDto: DiffusionDto = nextInteractionUi.diffusionDto

            // Image
            Glide.with(context)
                .load(nextInteractionUi.coverImageUrl)
                .error(R.drawable.ic_placeholder_small)
                .placeholder(R.drawable.ic_placeholder_small)
                .into(findViewById<ImageView>(R.id.next_interaction_image))

            // This runs on each bind, so it logs one line per row bound, including rebinds of
            // recycled holders.
            Log.i("NextInteraction", "bindView ${nextInteractionUi.title} ${nextInteractionUi.coverImageUrl}")

            // Link to the diffusion
            findViewById<ConstraintLayout>(R.id.next_diffusion).apply {
                // A View.OnClickListener receives only the clicked View, so the tag set next is
                // what ties the click to this row's DiffusionDto.
                setOnClickListener(onDiffusionClickListener)
                tag = diffusionDto
            }

            // Title
            findViewById<TextView>(R.id.next_interaction_title).setTextElseGone(nextInteractionUi.title)

            // Topic
            findViewById<TextView>(R.id.next_interaction_topic).setTextElseGone(nextInteractionUi.topic)

            // Date
            findViewById<TextView>(R.id.next_diffusion_date).setTextElseGone(nextInteractionUi.diffusionDate)

            // Play/stop layout
            findViewById<View>(R.id.play_stop_layout).visibility = View.VISIBLE
            findViewById<DynamicProgressCircleButtonView>(R.id.play_stop_button).apply {
                // Initial State
                setOnPlayClickListener(onPlayClickListener)
                // setDiffusion gives the button its starting state from this diffusion. The same
                // DiffusionDto goes into the tag for the play listener to read.
                setDiffusion(diffusionDto)
                tag = diffusionDto
            }

            // Vocal Note button
            findViewById<MaterialButton>(R.id.vocal_note_button).setOnClickListener {
                onItemClickListener.onReactClick(nextInteractionUi)
            }

            // Duration
            if (diffusionDto.duration != null && diffusionDto.duration > 0) {
                val durationLabel = TimeFormatUtils.getDiffusionDurationTimeLabel(
                    diffusionDto.duration,
                    context,
                    R.string.diffusion_cell_duration)
                findViewById<AppCompatTextView>(R.id.play_stop_duration).text = durationLabel
                findViewById<AppCompatTextView>(R.id.play_stop_duration).visibility = View.VISIBLE
            } else {
                findViewById<AppCompatTextView>(R.id.play_stop_duration).visibility = View.GONE
            }
        }
    }
}
