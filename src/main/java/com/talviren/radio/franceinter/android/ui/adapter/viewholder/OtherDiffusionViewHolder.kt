/*
 * Binds one card in a list of other diffusions. bindView puts the card back into its pre-load
 * state (progress bar hidden, placeholder shown, cover invisible), then fills the title, date and
 * duration. It shows the play button only when availability holds at the server-synced time and
 * finally starts the cover load. The bound DiffusionDto is stored as a tag on both root and the
 * circular button so handlers can read it back. showProgressView is a separate call that switches
 * the card to a loading look.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import com.talviren.radio.franceinter.android.ui.target.OtherDiffusionCoverTarget
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

class OtherDiffusionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Exposed to callers; after bindView, its tag is the bound DiffusionDto.
     */
    val root: View
    private val playButton: View
    private val coverImageView: ImageView
    private val placeHolderImageView: ImageView
    private val dateTextView: TextView
    private val durationTextView: TextView
    private val titleTextView: TextView
    private val cardProgressBar: ProgressBar
    val dynamicProgressCircleButtonView: DynamicProgressCircleButtonView

    fun getPlayButton(): View {
        return playButton
    }

    fun bindView(diffusion: DiffusionDto, serverClockDeltaMillis: Long) {
        val context: Context = root.getContext()
        dynamicProgressCircleButtonView.setTag(diffusion)
        dynamicProgressCircleButtonView.setDiffusion(diffusion)
        root.setTag(diffusion)
        // A recycled holder may still show the loading state from showProgressView, so every bind
        // resets the progress bar, placeholder and cover visibility first.
        cardProgressBar.visibility = View.GONE
        placeHolderImageView.visibility = View.VISIBLE
        coverImageView.visibility = View.INVISIBLE
        titleTextView.text = diffusion.title
        // Zero or null hides the date.
        val startTimeMs = diffusion.startTimeMs
        if (startTimeMs != null && startTimeMs > 0) {
            dateTextView.visibility = View.VISIBLE
            dateTextView.text = TimeFormatUtils.getDiffusionTimeLabel(startTimeMs, context)
        } else {
            dateTextView.visibility = View.GONE
        }
        // The delta is handed to ServerClockUtils to get the time that
        // DiffusionUtils.isAodAvailable checks against; the play button is GONE when that check is
        // false.
        val aodAvailable: Boolean = DiffusionUtils.isAodAvailable(diffusion, ServerClockUtils.getServerSyncTimeMillis(serverClockDeltaMillis))
        if (aodAvailable) {
            playButton.visibility = View.VISIBLE
        } else {
            playButton.visibility = View.GONE
        }
        showDuration(context, diffusion)
        showCover(context, diffusion)
    }

    private fun showDuration(context: Context, diffusion: DiffusionDto) {
        // A null or non-positive duration hides the label instead of formatting a zero length.
        if (diffusion.duration != null && diffusion.duration > 0) {
            val durationLabel: String = TimeFormatUtils.getDiffusionDurationTimeLabel(diffusion.duration, context, R.string.diffusion_cell_duration_with_space)
            durationTextView.text = durationLabel
            durationTextView.visibility = View.VISIBLE
        } else {
            durationTextView.visibility = View.GONE
        }
    }

    private fun showCover(context: Context, diffusion: DiffusionDto) {
        // The cover stays invisible here whatever a previous bind left, and the placeholder image
        // set visible in bindView remains in view.
        coverImageView.visibility = View.INVISIBLE
        // If imageId is empty the banner id is used, even when that is also null or empty; for
        // example, imageId "" and bannerImageId null passes null to getImageUrl.
        val coverId: String? = if (!TextUtils.isEmpty(diffusion.imageId)) diffusion.imageId else diffusion.bannerImageId
        val diffusionCoverUrl: String? = ImageUrlTools.getImageUrl(context, coverId, ImageUrlTools.Preset.DIFFUSION_OTHER_COVER)
        val show: ShowDto? = diffusion.show
        val showCoverUrl = ImageUrlTools.getImageUrl(context, show?.imageId, ImageUrlTools.Preset.DIFFUSION_OTHER_SHOW_COVER)
        // The diffusion's own cover wins over the show cover; if both URLs are null, no Glide
        // request is made and only the placeholder view stays visible.
        if (diffusionCoverUrl != null) {
            // The false flag tells the target that this is the diffusion's image; the show-image
            // fallback below passes true.
            Glide.with(context)
                    .load(diffusionCoverUrl)
                    .error(R.drawable.ic_placeholder_small)
                    .placeholder(R.drawable.ic_placeholder_small)
                    .into(OtherDiffusionCoverTarget(coverImageView, /*isShowImage:*/false))
        } else if (showCoverUrl != null) {
            Glide.with(context)
                    .load(showCoverUrl)
                    .error(R.drawable.ic_placeholder_small)
                    .placeholder(R.drawable.ic_placeholder_small)
                    .into(OtherDiffusionCoverTarget(coverImageView, /*isShowImage:*/true))
        }
    }

    /**
     * Shows the spinner and hides the cover, placeholder and play button; the next bindView
     * reverses all four.
     */
    fun showProgressView() {
        cardProgressBar.visibility = View.VISIBLE
        coverImageView.visibility = View.INVISIBLE
        placeHolderImageView.visibility = View.INVISIBLE
        playButton.visibility = View.GONE
    }

    /**
     * Every view reference is declared without an initializer and assigned once here, so later
     * binds never repeat the lookups.
     */
    init {
        root = view.findViewById(R.id.other_diffusion_content)
        playButton = view.findViewById(R.id.other_diffusion_play_stop_layout)
        coverImageView = view.findViewById(R.id.other_diffusion_cover)
        placeHolderImageView = view.findViewById(R.id.other_diffusion_placeholder)
        dateTextView = view.findViewById(R.id.other_diffusion_date)
        durationTextView = view.findViewById(R.id.other_diffusion_duration)
        titleTextView = view.findViewById(R.id.other_diffusion_title)
        cardProgressBar = view.findViewById(R.id.other_diffusion_card_progress)
        dynamicProgressCircleButtonView = view.findViewById(2131427628)
    }
}
