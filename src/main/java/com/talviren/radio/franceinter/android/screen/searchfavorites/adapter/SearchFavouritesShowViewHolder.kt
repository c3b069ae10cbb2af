/*
 * Fills one show row of the search-favourites list and reports taps on it. bindView sets the
 * favourite icon from the item's flag and fills the title and presenters text, hiding either view
 * when its text is empty. It then picks one of two cover views by the show template, shows that
 * one and loads the cover into it with Glide. A tap anywhere on the row sends the show and the
 * opposite of its current favourite state to the fragment's listener.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.show.model.truncateImage
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.domain.utils.TextUtils
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils

class SearchFavouritesShowViewHolder(itemView: View, val onActionListener: SearchFavouritesFragment.OnActionListener) :
        RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.textTitleShow)
    private val authorsTextView: TextView = itemView.findViewById(R.id.textPresentersShow)
    private val coverImageView: ImageView = itemView.findViewById(R.id.ivPresenterShow)
    private val coverImageViewPodcast: ImageView = itemView.findViewById(R.id.ivPresenterPodcast)
    private val favouriteButton: ImageView = itemView.findViewById(R.id.item_view_show_favourite)
    /**
     * Assigned in setCover before Glide reads it, so it always points at the cover view made
     * visible on the latest bind; reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentCover: ImageView

    fun bindView(showUi: SearchFavouritesListItemUi.ShowUi) {
        val show = showUi.show
        // The drawable comes from the show id and serves as both the loading placeholder and the
        // error image for the cover.
        val placeholderResourceId = PlaceHolderResIds.withId(show.id).rectSmallResId

        favouriteButton.setImageResource(
                if (showUi.isFavourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off)

        setTitle(showUi.show)
        setAuthors(showUi.show)
        setCover(showUi.show, placeholderResourceId, showUi.externalApiBaseUrl)

        // The listener is set again on every bind, so a recycled holder reports only its current
        // show. It sends the negated flag: with isFavourite true it sends false. The icon here
        // changes only when the row is bound again.
        this.itemView.setOnClickListener { onActionListener.onSearchShowItemFavouriteClickEvent(showUi.show, !showUi.isFavourite) }
    }

    private fun setCover(showDto: ShowDto, placeholderResourceId: Int, externalApiBaseUrl: String) {
        // Both branches set both visibilities because a recycled holder may keep the other layout.
        // INVISIBLE, not GONE, keeps the hidden view's space in the layout. When truncateImage()
        // is false, the podcast view is used.
        if (!showDto.showTemplate.truncateImage()) {
            currentCover = coverImageViewPodcast
            coverImageViewPodcast.visibility = View.VISIBLE
            coverImageView.visibility = View.INVISIBLE
        } else {
            currentCover = coverImageView
            coverImageViewPodcast.visibility = View.INVISIBLE
            coverImageView.visibility = View.VISIBLE
        }

        // The corner radius is the size_8dp dimension in pixels, cut to an Int.
        Glide.with(currentCover.context)
                .load(PictureUtils.getImageUrl(currentCover.context, externalApiBaseUrl, showDto.imageId, PicturePreset.PROGRAMS_SHOW_COVER))
                .apply(RequestOptions()
                        .placeholder(placeholderResourceId)
                        .error(placeholderResourceId)
                        .transform(RoundedCorners(currentCover.context.resources.getDimension(R.dimen.size_8dp).toInt())))
                .into(currentCover)
    }

    /**
     * An empty title hides the view. Otherwise the title is shown with its first letter
     * capitalized.
     */
    fun setTitle(showDto: ShowDto) {
        if (TextUtils.isEmpty(showDto.title)) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.text = showDto.title.capitalizeFirstLetter()
            titleTextView.visibility = View.VISIBLE
        }
    }

    /**
     * The presenters label is built from the show. When the label is empty, the view is hidden
     * rather than shown blank.
     */
    private fun setAuthors(showDto: ShowDto) {
        val authorsLabel = StringFormatUtils.generatePersonalitiesText(itemView.context, showDto)
        if (!TextUtils.isEmpty(authorsLabel)) {
            authorsTextView.text = authorsLabel
            authorsTextView.visibility = View.VISIBLE
        } else {
            authorsTextView.visibility = View.GONE
        }
    }
}
