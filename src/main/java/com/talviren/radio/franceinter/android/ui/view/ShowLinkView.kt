/*
 * Displays a show as a row with a cover, a capitalized title, an authors line and a subtitle,
 * filled from a ShowDto through setData. setData sends the title and authors to their text views,
 * which hide themselves when empty, and passes the built image URL to setCoverUrl. The show
 * template picks one of two cover views, rectangular when truncateImage holds and square
 * otherwise, and records the choice in currentCover. When the image arrives, setCoverPodcast may
 * colour the cover's container from the drawable and switch the text colours to match.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.show.model.isColoredBackground
import com.talviren.radio.franceinter.android.domain.show.model.truncateImage
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils

class ShowLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily on first use, which comes after init has inflated the layout into this
     * view.
     */
    private val coverImageView: ImageView by lazy { findViewById(R.id.view_show_link_cover) }
    private val coverPodcasdtImageView: ImageView by lazy { findViewById(R.id.view_podcast_link_cover) }
    private val titleTextView: TextView by lazy { findViewById(R.id.view_show_link_title) }
    private val authorsTextView: TextView by lazy { findViewById(R.id.view_show_link_authors) }
    private val subtitleTextView: TextView by lazy { findViewById(R.id.view_show_link_subtitle) }

    /** We use two different ImageViews, one for rectangle covers and one for square covers.
     * So we store which imageView we are currently showing **/
    private lateinit var currentCover: ImageView

    /**
     * INVISIBLE rather than GONE keeps the hidden cover's space in the layout, so switching covers
     * does not shift the other views.
     */
    private fun handleCoverVisibility(isTruncated: Boolean) {
        if (isTruncated) {
            currentCover = coverImageView
            coverPodcasdtImageView.visibility = INVISIBLE
            coverImageView.visibility = VISIBLE
        } else {
            currentCover = coverPodcasdtImageView
            coverPodcasdtImageView.visibility = VISIBLE
            coverImageView.visibility = INVISIBLE
        }
    }

    init {

        inflate(context, R.layout.view_show_link, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * Padding only on the left side of the view **/
        setPadding(resources.getDimension(R.dimen.common_card_padding).toInt(), 0, 0, 0)
    }

    private fun setAuthors(authors: String?) {
        authorsTextView.setTextElseGone(authors)
    }

    private fun setCoverUrl(cover: String?, id: String?, showTemplate: ShowDto.ShowTemplate) {
        // A non-empty id selects placeholders through withId; a null or empty id falls back to a
        // random set.
        val placeholders = if (!id.isNullOrEmpty()) PlaceHolderResIds.withId(id) else PlaceHolderResIds.random

        val placeholderRes = if (showTemplate.truncateImage()) {
            placeholders.rectSmallResId
        } else {
            placeholders.squareSmallResId
        }

        // Must run before loading, so that currentCover names the visible view that both the
        // target and the fallback below write to.
        handleCoverVisibility(showTemplate.truncateImage())
        // into returns the target and is never null, so the elvis branch runs only when cover is
        // null and shows the template-matching placeholder resource directly.
        cover?.let {
            Glide
                .with(this)
                .load(cover)
                .error(R.drawable.ic_placeholder_small)
                .placeholder(R.drawable.ic_placeholder_small)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        currentCover.setImageDrawable(resource)
                        // Colouring waits until the drawable is set, because setCoverPodcast reads
                        // currentCover.drawable.
                        setCoverPodcast(showTemplate.isColoredBackground())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        /* Nothing to do */
                    }
                })
        } ?: currentCover.setImageResource(placeholderRes)
    }

    /**
     * Returns the diffusion title trimmed of leading and trailing characters up to space. It
     * returns null when that title is missing or empty, or when it equals showTitle while both the
     * step's show title and showTitle are non-empty. For example, a diffusion title "Le journal"
     * with showTitle "Le journal" gives null. The comparison uses the untrimmed title.
     */
    internal fun extractSubtitle(step: StepDto, showTitle: String?): String? = step.diffusion?.title
        .takeUnless { it.isNullOrEmpty() }
        ?.takeUnless { !step.show?.title.isNullOrEmpty() && !showTitle.isNullOrEmpty() && it == showTitle }
        ?.trim { it <= ' ' }

    /**
     * Prefers a non-empty show title, left as given; only the fallback step title is trimmed, and
     * null comes back when both are missing.
     */
    internal fun extractTitle(step: StepDto): String? = step.show?.title.takeUnless { it.isNullOrEmpty() } ?: step.title?.trim { it <= ' ' }

    /**
     * Needs currentCover to be set, so it must follow setData or setCoverUrl; otherwise reading
     * the lateinit field throws.
     */
    fun setCoverPodcast(isColored: Boolean) {
        if (!isColored) {
            return
        }
        val coverDrawable = currentCover.drawable
        val firstColor = PictureUtils.getFirstColorFromDrawable(coverDrawable)
        // Casts the cover's parent, so the cover view must sit directly inside a ConstraintLayout
        // or this throws ClassCastException.
        val container: ConstraintLayout = currentCover.parent as ConstraintLayout
        container.setBackgroundColor(firstColor)
        // A transparent first colour gives black text; any other colour gives white text.
        val color = if (firstColor == Color.TRANSPARENT) Color.BLACK else Color.WHITE
        titleTextView.setTextColor(color)
        authorsTextView.setTextColor(color)
        subtitleTextView.setTextColor(color)
    }

    fun setData(showDto: ShowDto?, externalApiBaseUrl: String) {
        // A null show leaves the previous content in place.
        showDto ?: return
        val showTitle = showDto.title.capitalizeFirstLetter()
        setTitle(showTitle)
        // The cover view's context is used for resources here; reading it also triggers that
        // view's lazy lookup.
        setAuthors(StringFormatUtils.generatePersonalitiesText(coverImageView.context, showDto))
        setCoverUrl(PictureUtils.getImageUrl(coverImageView.context, externalApiBaseUrl, showDto.imageId, PicturePreset.PROGRAMS_SHOW_COVER), showDto.id, showDto.showTemplate)
    }

    fun setTitle(title: String?) {
        titleTextView.setTextElseGone(title)
    }
}
