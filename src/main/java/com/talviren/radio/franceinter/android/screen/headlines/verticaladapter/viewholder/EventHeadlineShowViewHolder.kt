/*
 * Binds a show into an event headline block: its title, a center-cropped large cover loaded with
 * Glide over a big placeholder, and, when a section is given, a click on the text area that sends
 * the show and section to the fragment's listener.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter.viewholder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineSectionUi
import com.talviren.radio.franceinter.android.screen.headlines.model.ShowUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class EventHeadlineShowViewHolder constructor(private val rootView: View,
                                              private val onActionListener: HeadlinesFragment.OnActionListener)
    : RecyclerView.ViewHolder(rootView) {

    fun bindView(showUi: ShowUi, headlineSectionUi: HeadlineSectionUi?) {
        // Set title textview.
        val titleTextView: AppCompatTextView = rootView.findViewById(R.id.block_item_title_textview)!!
        titleTextView.setTextElseGone(showUi.title)
        // Set cover ImageView.
        val coverImageView: ImageView = rootView.findViewById(R.id.block_item_cover_imageview)!!
        // Set before the Glide load, since Glide picks its default crop from the ImageView's scale
        // type when it loads straight into that view.
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(rootView.context)
                .load(showUi.bigImageUrl)
                .placeholder(R.drawable.ic_placeholder_big)
                .into(rootView.findViewById<ImageView>(R.id.block_item_cover_imageview))
        // With a null section no click listener is set here, so the text area keeps whatever
        // listener it already had from an earlier bind.
        if (headlineSectionUi != null) {
            val gotoShowsItemBtn = rootView.findViewById<View>(R.id.text_layout)
            gotoShowsItemBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onActionListener.onShowItemClick(showUi, headlineSectionUi, null, true)
                }
            })
        }
    }
}
