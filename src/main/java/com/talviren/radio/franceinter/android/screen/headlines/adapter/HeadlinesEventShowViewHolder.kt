/*
 * Fills one list row with a show that belongs to a headline event. The row has the show title, a
 * cropped cover image loaded with Glide, and a tap handler. The handler passes the show and its
 * section to the fragment's action listener.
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

class HeadlinesEventShowViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(headlineShowListItem: HeadlineUi.HeadlineEventListItem.Show) {
        val showUi = headlineShowListItem.showUi
        val sectionUi = headlineShowListItem.sectionUi
        rootView.findViewById<TextView>(R.id.block_item_title_textview)
            .setTextElseGone(showUi.title)

        rootView.findViewById<AppCompatImageView>(R.id.block_item_cover_imageview)
            .scaleType = ImageView.ScaleType.CENTER_CROP
        // Glide.with ties the request to the row's context. Loading into the ImageView replaces
        // any request still pending for that view from an earlier bind.
        Glide
            .with(rootView.context)
            .load(showUi.bigImageUrl)
            .placeholder(R.drawable.ic_placeholder_big)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(
                rootView.findViewById<ImageView>(R.id.block_item_cover_imageview)
            )

        // The fourth argument is true here. HeadlinesShowViewHolder passes false for the same show
        // tap.
        rootView.findViewById<View>(R.id.block_item_clickable_layout).setOnClickListener {
            onActionListener.onShowItemClick(
                showUi,
                sectionUi,
                null,
                true
            )
        }
    }
}
