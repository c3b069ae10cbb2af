/*
 * Fills a standalone show row with the show title and a cover image sized for the item's layout.
 * Tapping the row sends the show and its section to the fragment's action listener. The image URL
 * depends on the item's isBigLayout flag.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class HeadlinesShowViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(item: HeadlineUi.HeadlineShowListItem) {
        val showUi = item.showUi
        val sectionUi = item.sectionUi
        rootView.findViewById<TextView>(R.id.block_item_title_textview)
            .setTextElseGone(showUi.title)

        rootView.findViewById<AppCompatImageView>(R.id.block_item_cover_imageview)
            .scaleType = ImageView.ScaleType.CENTER_CROP
        // isBigLayout picks the URL: true loads bigImageUrl, false loads smallImageUrl. Both cases
        // use the big placeholder while loading.
        Glide
            .with(rootView.context)
            .load(if (item.isBigLayout) showUi.bigImageUrl else showUi.smallImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(
                rootView.findViewById<ImageView>(R.id.block_item_cover_imageview),
            )

        // The fourth argument is false here, whereas HeadlinesEventShowViewHolder passes true for
        // the same kind of show tap.
        rootView.findViewById<View>(R.id.block_item_clickable_layout).setOnClickListener {
            onActionListener.onShowItemClick(
                showUi,
                sectionUi,
                null,
                false,
            )
        }
    }
}
