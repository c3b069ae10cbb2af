/*
 * Binds one LastDiffusionUi entry of the last-diffusions list to its row: texts, cover image, play
 * controls and click handling. bindView first resets the cover-related views to a neutral state
 * and fills the texts. It then calls populateDiffusionPlayer to pick which action button shows,
 * and populateCover to start loading the image. Clicks on the row and on the play button both go
 * to the adapter's OnActionListener. While the item is in edit mode, either click only closes edit
 * mode instead of opening or playing the diffusion.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.ui.adapter.LastDiffusionsAdapter
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi
import com.talviren.radio.franceinter.android.ui.target.OtherDiffusionCoverTarget
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class LastDiffusionViewHolder(
    view: View,
    private val onActionListener: LastDiffusionsAdapter.OnActionListener
) : RecyclerView.ViewHolder(view) {
    val root: View = view.findViewById(R.id.last_diffusion_content)
    private val playButton: View = view.findViewById(R.id.last_diffusion_play_stop_layout)
    private val coverImageView: ImageView = view.findViewById(R.id.last_diffusion_cover)
    private val placeHolderImageView: ImageView = view.findViewById(R.id.last_diffusion_placeholder)
    private val dateTextView: TextView = view.findViewById(R.id.last_diffusion_date)
    private val durationTextView: TextView = view.findViewById(R.id.last_diffusion_duration)
    private val showTitleTextView: TextView = view.findViewById(R.id.last_diffusion_show_title)
    private val titleTextView: TextView = view.findViewById(R.id.last_diffusion_title)
    private val cardProgressBar: CircularProgressIndicator =
        view.findViewById(R.id.last_diffusion_card_progress)
    val dynamicProgressCircleButtonView: DynamicProgressCircleButtonView =
        view.findViewById(R.id.card_actuality_diffusion_play_stop_button)
    private val redirectRfButton: AppCompatImageView =
        view.findViewById(R.id.last_diffusion_redirect_rf_button)

    /**
     * An empty or null URL keeps the cover hidden, so the placeholder view made visible in
     * bindView stays the only image. Otherwise Glide loads the URL, showing the small placeholder
     * drawable while loading and on error. It hands the result to OtherDiffusionCoverTarget with
     * the item's isLoadingShowCover flag.
     */
    private fun populateCover(context: Context, ui: LastDiffusionItemUi.LastDiffusionUi) {
        if (ui.coverImageUrl.isNullOrEmpty()) {
            coverImageView.visibility = View.INVISIBLE
        } else {
            Glide.with(context)
                .load(ui.coverImageUrl)
                .error(R.drawable.ic_placeholder_small)
                .placeholder(R.drawable.ic_placeholder_small)
                .into(OtherDiffusionCoverTarget(coverImageView, ui.isLoadingShowCover))
        }
    }

    /**
     * Chooses between the in-app play button and the redirect button from the playable status; the
     * first matching branch wins. Inside-app: play shown, redirect hidden. OUTSIDE: play hidden,
     * redirect shown, returning early so the last line does not hide it again. UNAVAILABLE: both
     * hidden. Any other status returns without touching either view, so both keep whatever an
     * earlier bind set.
     */
    private fun populateDiffusionPlayer(diffusionDto: DiffusionDto) {
        when {
            diffusionDto.playableStatus.isPlayableInsideApp -> {
                playButton.visibility = View.VISIBLE
            }
            diffusionDto.playableStatus == PlayableStatus.OUTSIDE -> {
                playButton.visibility = View.GONE
                redirectRfButton.visibility = View.VISIBLE
                return
            }
            diffusionDto.playableStatus == PlayableStatus.UNAVAILABLE -> {
                playButton.visibility = View.GONE
            }
            else -> {
                return
            }
        }

        redirectRfButton.visibility = View.GONE
    }

    fun bindView(lastDiffusionUi: LastDiffusionItemUi.LastDiffusionUi) {
        val context = itemView.context

        root.setOnClickListener {
            if (lastDiffusionUi.isEditMode) {
                onActionListener.onCloseEditModeClick()
            } else {
                onActionListener.onDiffusionItemClick(lastDiffusionUi.diffusionDto)
            }
        }
        // Both this view and the root carry the bound DiffusionDto as their tag.
        dynamicProgressCircleButtonView.tag = lastDiffusionUi.diffusionDto
        dynamicProgressCircleButtonView.setDiffusion(lastDiffusionUi.diffusionDto)
        dynamicProgressCircleButtonView.setOnPlayClickListener {
            if (lastDiffusionUi.isEditMode) {
                onActionListener.onCloseEditModeClick()
            } else {
                onActionListener.onPlayDiffusionItemClick(lastDiffusionUi.diffusionDto)
            }
        }

        root.tag = lastDiffusionUi.diffusionDto

        // Reset before populating, so a recycled row never starts with the previous item's cover
        // or progress indicator showing.
        cardProgressBar.visibility = View.GONE
        placeHolderImageView.visibility = View.VISIBLE
        coverImageView.visibility = View.INVISIBLE

        titleTextView.text = lastDiffusionUi.title
        showTitleTextView.setTextElseGone(lastDiffusionUi.showTitle)
        dateTextView.setTextElseGone(lastDiffusionUi.date)
        durationTextView.setTextElseGone(lastDiffusionUi.duration)

        populateDiffusionPlayer(lastDiffusionUi.diffusionDto)
        populateCover(context, lastDiffusionUi)
    }
}
