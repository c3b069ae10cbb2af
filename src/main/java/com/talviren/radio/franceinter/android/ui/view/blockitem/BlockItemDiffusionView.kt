/*
 * Fills a diffusion row from an ActualityDto. bindValue hides the row for anything that is not a
 * DiffusionDto. Otherwise it stores the formatting type and fills, in order, the cover, titles,
 * authors, date, play or redirect controls and duration. The cover comes from the diffusion's own
 * image through Glide. If that URL is empty, it falls back to the banner or show image through
 * DiffusionShowCoverTarget, and then to a centred fallback drawable. itemFormattingType is state
 * shared across calls: populateShowTitle reads it, so bindValue must assign it before that call.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.ui.target.DiffusionShowCoverTarget
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.ui.view.DynamicProgressCircleButtonView

abstract class BlockItemDiffusionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BlockItemView(context, attrs, defStyleAttr) {

    /**
     * Holds DEFAULT until bindValue stores the caller's type; populateShowTitle reads its
     * isShowVisible flag.
     */
    private var itemFormattingType = ItemFormattingType.DEFAULT

    /**
     * Looked up once during construction, after the superclass init has inflated layoutResId into
     * this view, so every subclass layout must contain these ids.
     */
    private val diffusionShowTitleTextView = findViewById<TextView>(R.id.view_dynamic_block_title_textview)
    private val diffusionShowImageView = findViewById<ImageView>(R.id.view_dynamic_block_cover_show_imageview)
    private val authorsTextView = findViewById<TextView>(R.id.view_dynamic_block_authors_textview)
    private val durationTextView = findViewById<TextView>(R.id.view_dynamic_block_duration)
    private val aodPlayStopLayout = findViewById<View>(R.id.play_stop_layout)
    private val redirectRfButton = findViewById<AppCompatImageView>(R.id.view_dynamic_block_redirect_rf_button)
    private val dynamicProgressCircleButtonView = findViewById<DynamicProgressCircleButtonView>(R.id.view_dynamic_block_play_stop_button)

    /**
     * Drawn with FIT_CENTER over a background when neither a banner nor a show image yields a URL.
     */
    open fun getFallbackResId() = R.drawable.placeholder_man_square

    /**
     * Used for banner and show image URLs, whereas coverPreset from the superclass sizes the
     * diffusion's own image.
     */
    open val showCoverPreset: PicturePreset = PicturePreset.SHOW_LINK_VIEW_COVER

    private fun populateAuthors(authors: String?) {
        authorsTextView.setTextElseGone(authors)
    }

    private fun populateCover(diffusionShow: DiffusionDto?, placeHolderResId: Int, externalApi: String) {
        // Both views are reset to the placeholder first, so a reused row never keeps the previous
        // item's artwork while a new load is pending.
        coverImageView.setImageResource(placeHolderResId)
        diffusionShowImageView.setImageResource(placeHolderResId)

        if (diffusionShow == null) {
            // Show default cover image asset
            coverImageView.setImageResource(placeHolderResId)
        } else {
            val imageUrl = PictureUtils.getImageUrl(context, externalApi, diffusionShow.imageId, coverPreset)

            if (imageUrl.isNullOrEmpty()) {
                // Returns early so the visibility lines at the end do not override what
                // populateDiffusionShowImageUrl or its Glide target decide.
                populateDiffusionShowImageUrl(diffusionShow, placeHolderResId, externalApi)
                return
            } else {
                // Glide shows the placeholder while loading and cross-fades to the result; a null
                // model uses fallback and a failed load uses error, both the same placeholder.
                Glide.with(this).load(imageUrl).placeholder(placeHolderResId).transition(DrawableTransitionOptions.withCrossFade()).fallback(placeHolderResId).error(placeHolderResId).into(coverImageView)
            }
        }
        // Only reached after a direct cover load; the second view stays INVISIBLE, so it keeps its
        // layout space.
        coverImageView.visibility = View.VISIBLE
        diffusionShowImageView.visibility = View.INVISIBLE
    }

    /**
     * Shows exactly one of the in-app play control or the redirect button, and tags each with the
     * diffusion so click listeners can read which item was tapped. Any status outside the three
     * branches leaves the controls as they were.
     */
    private fun populateDiffusionPlayerAndRedirection(diffusion: DiffusionDto) {
        val playableStatus = diffusion.playableStatus
        when {
            // Checked before the OUTSIDE and UNAVAILABLE comparisons, so an in-app playable status
            // always wins.
            playableStatus.isPlayableInsideApp() -> {
                redirectRfButton.visibility = View.GONE
                redirectRfButton.tag = diffusion
                dynamicProgressCircleButtonView.tag = diffusion

                dynamicProgressCircleButtonView.setDiffusion(diffusion)
                dynamicProgressCircleButtonView.visibility = View.VISIBLE
                aodPlayStopLayout.visibility = View.VISIBLE
            }
            playableStatus == PlayableStatus.OUTSIDE -> {
                redirectRfButton.visibility = View.VISIBLE
                redirectRfButton.tag = diffusion

                dynamicProgressCircleButtonView.visibility = View.GONE
                aodPlayStopLayout.visibility = View.GONE
            }
            playableStatus == PlayableStatus.UNAVAILABLE -> {
                redirectRfButton.visibility = View.GONE

                dynamicProgressCircleButtonView.visibility = View.GONE
                aodPlayStopLayout.visibility = View.GONE
            }
            else -> Unit
        }
    }

    private fun populateDiffusionShowImageUrl(diffusion: DiffusionDto, placeHolderResId: Int, externalApi: String) {
        // Banner image first, then the show image
        val bannerImageId = when {
            // The banner takes precedence; for example, a diffusion with both a banner and a show
            // image uses the banner URL.
            !diffusion.bannerImageId.isNullOrEmpty() -> PictureUtils.getImageUrl(context, externalApi, diffusion.bannerImageId, showCoverPreset)
            // This tests only for null, so an empty show imageId still reaches getImageUrl; its
            // result is checked below.
            diffusion.show?.imageId != null -> PictureUtils.getImageUrl(context, externalApi, diffusion.show?.imageId, showCoverPreset)
            else -> null
        }

        // No usable URL: the fallback drawable is shown centred on a light/dark background in the
        // cover view.
        if (bannerImageId.isNullOrEmpty()) {
            coverImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            coverImageView.setImageResource(getFallbackResId())
            coverImageView.setBackgroundResource(R.drawable.default_center_light_dark_background)
            coverImageView.visibility = View.VISIBLE
            diffusionShowImageView.visibility = View.INVISIBLE
        } else {
            // Rendering is delegated to DiffusionShowCoverTarget, which receives both image views
            // and the URL, so visibility is not set here on this path.
            val targetTempShowCover = DiffusionShowCoverTarget(coverImageView, diffusionShowImageView, bannerImageId)
            Glide.with(this).load(bannerImageId).placeholder(placeHolderResId).into(targetTempShowCover)
        }
    }

    private fun populateDuration(diffusion: DiffusionDto) {
        durationTextView.apply {
            // Duration appears only for in-app playable diffusions with a positive length; null or
            // 0 hides it, and so does an OUTSIDE status whatever the duration.
            if (diffusion.playableStatus.isPlayableInsideApp() && diffusion.duration != null && diffusion.duration!! > 0) {
                text = TimeFormatUtils.getDiffusionDurationTimeLabel(diffusion.duration!!, this@BlockItemDiffusionView.context, R.string.diffusion_cell_duration)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * By default this writes into the superclass titleTextView, while populateTitle puts the
     * diffusion title into diffusionShowTitleTextView.
     */
    private fun populateShowTitle(diffusion: DiffusionDto, diffusionShowTitleTextView: TextView = titleTextView) {
        diffusionShowTitleTextView.apply {
            // Hidden when the show is missing, its title is empty, or the formatting type is
            // SHOW_DIFFUSION, whose isShowVisible is false.
            if (diffusion.show != null && !diffusion.show?.title.isNullOrEmpty() && itemFormattingType.isShowVisible) {
                text = diffusion.show?.title
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    protected fun populateDiffusionTitle(diffusion: DiffusionDto, textView: TextView) {
        textView.apply {
            if (!diffusion.title.isNullOrEmpty()) {
                // Strips leading and trailing characters up to and including space; a title of "
                // " passes the empty check and shows as blank text.
                text = diffusion.title?.trim { it <= ' ' }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun populateTitle(diffusion: DiffusionDto?) {
        // A null diffusion leaves the view untouched rather than hiding it.
        diffusion?.let { populateDiffusionTitle(it, diffusionShowTitleTextView) }
    }

    override fun bindValue(actuality: ActualityDto?, itemFormattingType: ItemFormattingType, externalApiBaseUrl: String) {
        // Anything not a DiffusionDto, or null, hides the whole row.
        if (actuality == null || actuality !is DiffusionDto) {
            // A null or non-diffusion value returns before any child view is touched.
            visibility = View.GONE
            return
        }
        // Restores visibility, because a reused row may have been hidden by an earlier call.
        visibility = View.VISIBLE
        this.itemFormattingType = itemFormattingType

        // Lets the listener from setOnItemClickListener recover the bound item from the view's
        // tag.
        clickableLayout.tag = actuality

        // Cover artwork
        populateCover(actuality, placeHolderResId, externalApiBaseUrl)
        // Title
        populateTitle(actuality)
        // Show Title
        populateShowTitle(actuality)
        // Personalities
        val personalities = actuality.authors ?: actuality.show?.authors
        // Authors come from the diffusion when non-null; otherwise they come from its show.
        populateAuthors(StringFormatUtils.generatePersonalitiesText(context, personalities))
        // Date
        populateDate(actuality.startTimeMs, this.itemFormattingType)
        // Play/redirect buttons
        populateDiffusionPlayerAndRedirection(actuality)
        // Duration
        populateDuration(actuality)
    }

    /**
     * Forwards to the play button only; the row-wide click is set through setOnItemClickListener.
     */
    fun setOnAodButtonClickListener(clickListener: OnClickListener?) = dynamicProgressCircleButtonView.setOnPlayClickListener(clickListener)
}
