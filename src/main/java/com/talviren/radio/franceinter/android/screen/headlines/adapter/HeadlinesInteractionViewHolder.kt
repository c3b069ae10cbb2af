/*
 * Fills an interaction row with a formatted title, a question and a rectangular image. A tap on
 * the vocal communication block sends the interaction to the fragment's action listener. Unlike
 * the other rows, it passes no section.
 */
package com.talviren.radio.franceinter.android.screen.headlines.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.headlines.HeadlinesFragment
import com.talviren.radio.franceinter.android.screen.headlines.model.HeadlineUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class HeadlinesInteractionViewHolder(
    private val rootView: View,
    private val onActionListener: HeadlinesFragment.OnActionListener,
) : RecyclerView.ViewHolder(rootView) {

    fun bindView(item: HeadlineUi.HeadlineInteractionListItem) {
        // The title is not shown as it comes. It is the headline_interaction_title string
        // resource, formatted with the interaction's title as its argument.
        rootView.findViewById<TextView>(R.id.headline_interaction_title_textview).setTextElseGone(rootView.context.getString(R.string.headline_interaction_title, item.interactionHeadlineUi.title))
        rootView.findViewById<TextView>(R.id.headline_interaction_question_textview).setTextElseGone(item.interactionHeadlineUi.question)

        // Unlike the other holders, this load sets no placeholder drawable, and it uses the
        // rectangular image URL.
        Glide
            .with(rootView.context)
            .load(item.interactionHeadlineUi.rectImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(
                rootView.findViewById<ImageView>(R.id.headline_interaction_imageview),
            )

        rootView.findViewById<View>(R.id.block_view_vocal_communication).setOnClickListener {
            onActionListener.onInteractionClick(
                item.interactionHeadlineUi,
            )
        }
    }
}
