/*
 * Binds an ArticleDto into the views inherited from BlockItemView. bindValue hides the item for
 * data that is not an article. Otherwise it shows the item, tags clickableLayout with the article,
 * and fills the cover, title and date in turn. Subclasses supply placeHolderResId and coverPreset.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils

abstract class BlockItemArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemView(context, attrs, defStyleAttr) {

    /**
     * The placeholder is set first, so a reused view drops its old image even when the dto is null
     * or no URL comes back.
     */
    private fun populateCover(
        dto: ArticleDto?,
        @DrawableRes placeholderResId: Int,
        externalApiBaseUrl: String
    ) {
        coverImageView.setImageResource(placeholderResId)
        if (dto == null) {
            return
        }
        val coverUrl = PictureUtils.getImageUrl(
            context,
            externalApiBaseUrl,
            dto.coverImageId,
            coverPreset
        )
        // A null or empty URL skips Glide and keeps the placeholder.
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(this)
                .load(coverUrl)
                .placeholder(placeholderResId)
                .into(coverImageView)
        } else {
            coverImageView.setImageResource(placeholderResId)
        }
    }

    private fun populateTitle(dto: ArticleDto?) {
        // Null dto, null title and empty title all hide the title. Otherwise the trimmed title is
        // shown, e.g. "  News " shows as "News".
        if (dto?.title?.isEmpty() != false) {
            titleTextView.visibility = View.GONE
        } else {
            // Strips leading and trailing control characters and spaces
            titleTextView.text = dto?.title?.trim { it <= ' ' }
            titleTextView.visibility = View.VISIBLE
        }
    }

    override fun bindValue(
        dto: ActualityDto?,
        itemFormattingType: ItemFormattingType,
        externalApiBaseUrl: String
    ) {
        // Null or any non-article ActualityDto collapses the item with GONE, so it takes no space.
        if (dto == null || dto !is ArticleDto) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Code that reads this tag from clickableLayout gets the bound article.
        clickableLayout.tag = dto

        populateCover(dto, placeHolderResId, externalApiBaseUrl)
        populateTitle(dto)
        // The date comes from the article's update time in milliseconds, formatted according to
        // itemFormattingType.
        populateDate(dto.updatedTimeMs, itemFormattingType)
    }
}
