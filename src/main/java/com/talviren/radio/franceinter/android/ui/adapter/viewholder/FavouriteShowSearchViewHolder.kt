/*
 * Binds one show row in a favourite-show search list. bindView picks a placeholder drawable, then
 * either blanks the row for a null show or sets the favourite icon and hands off to setTitle,
 * setAuthors and setCover. setCover decides which of two cover views is shown from the podcast
 * flag, records that view in currentCover, and has Glide load the rounded cover into it.
 * setListener is separate from binding and stores the row position as a view tag that the listener
 * can read back.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools

class FavouriteShowSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView =
            itemView.findViewById<View>(R.id.textTitleShow) as TextView
    private val authorsTextView: TextView =
            itemView.findViewById<View>(R.id.textPresentersShow) as TextView
    private val coverImageView: ImageView =
            itemView.findViewById<View>(R.id.ivPresenterShow) as ImageView
    private val coverImageViewPodcast: ImageView =
            itemView.findViewById<View>(R.id.ivPresenterPodcast) as ImageView
    private val favouriteButton: ImageView =
            itemView.findViewById<View>(R.id.item_view_show_favourite) as ImageView


    /**
     * Holds whichever of the two cover views is visible for the current show; it is assigned at
     * the start of setCover, before any read, so setCover must run before anything else uses it.
     */
    private lateinit var currentCover:ImageView

    fun bindView(show: ShowDto?, isFavourite: Boolean) {
        // A known show gets its placeholder through its id and a null show falls back to
        // getRandom; only the small rectangle variant is used below, both for the null case and as
        // Glide's placeholder and error image.
        val placeholder = if (show != null) PlaceHolderResIds.withId(show.id) else PlaceHolderResIds.getRandom()
        val imageCoverPlaceHolderId = placeholder.rectSmallResId
        // For a null show the text rows are hidden and the placeholder goes straight into
        // coverImageView; the early return skips the favourite icon and any image loading.
        if (show == null) {
            titleTextView.visibility = View.GONE
            authorsTextView.visibility = View.GONE
            coverImageView.setImageResource(imageCoverPlaceHolderId)
            return
        }

        // set favourite state
        if (isFavourite) {
            favouriteButton.setImageResource(R.drawable.ic_favourite_on)
        } else {
            favouriteButton.setImageResource(R.drawable.ic_favourite_off)
        }

        setTitle(show)
        setAuthors(show)
        setCover(show, imageCoverPlaceHolderId)
    }

    fun setListener(position: Int, itemClickListener: View.OnClickListener) {
        itemView.setOnClickListener(itemClickListener)
        // The tag is keyed by a resource id, so other tags on itemView are left alone; the value
        // is the position passed at the time of this call.
        itemView.setTag(R.id.tag_show_item_position, position)
    }

    fun setTitle(show: ShowDto) {
        val title = show.title
        // Capitalisation runs only on a non-empty title; an empty or missing title hides the view
        // rather than showing blank text.
        if (TextUtils.isEmpty(show.title)) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.text =
                    StringFormatUtils.capitalizeFirstLetter(title)
            titleTextView.visibility = View.VISIBLE
        }
    }

    fun setAuthors(show: ShowDto) {
        val authors = show.authors
        if (!TextUtils.isEmpty(authors)) {
            // by_authors is a format string that takes the authors text as its argument;
            // titleTextView is used only to reach the resources.
            val authorsText = titleTextView.resources.getString(
                    R.string.by_authors, authors
            )
            authorsTextView.text = authorsText
            authorsTextView.visibility = View.VISIBLE
        } else {
            authorsTextView.visibility = View.GONE
        }
    }

    fun setCover(show: ShowDto, coverPlaceHolder: Int) {

        // The hidden cover is set to INVISIBLE rather than GONE, so it keeps its layout space and
        // the row does not shift when a podcast and a non-podcast show share a recycled holder.
        if (show.isPodcastNatif){
            currentCover = coverImageViewPodcast
            coverImageViewPodcast.visibility = View.VISIBLE
            coverImageView.visibility = View.INVISIBLE
        }else{
            currentCover = coverImageView
            coverImageViewPodcast.visibility = View.INVISIBLE
            coverImageView.visibility = View.VISIBLE
        }

        val context = currentCover.context
        val coverImageUrl = ImageUrlTools.getImageUrl(currentCover.context, show.imageId, ImageUrlTools.Preset.PROGRAMS_SHOW_COVER)
        // The passed placeholder serves as both placeholder and error image; the corner radius
        // comes from size_8dp in pixels, truncated to an int.
        Glide.with(context).load(coverImageUrl)
                .apply(RequestOptions().placeholder(coverPlaceHolder).error(coverPlaceHolder).transform(
                            RoundedCorners(
                                    context.resources.getDimension(R.dimen.size_8dp).toInt()))).into(currentCover)
    }
}
