/*
 * Binds a promote-interaction card in the programs-day list: title text, a cover loaded with
 * Glide, and two click handlers. bindView runs for each item. Close clicks are forwarded with the
 * whole item and open clicks with its showId. The holder keeps the Glide target of the last cover
 * request so that each bind can cancel it before starting a new one.
 */
package com.talviren.radio.franceinter.android.screen.programsday.adapter

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageFragment
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

class ProgramsDayPromoteInteractionViewHolder(
    itemView: View,
    val onActionListener: ProgramsDayPageFragment.OnActionListener,
) : RecyclerView.ViewHolder(itemView) {

    private val viewClick: View = itemView.findViewById(R.id.item_view_list_multiple_interaction_click)
    private val cover: AppCompatImageView = itemView.findViewById(R.id.item_view_list_multiple_interaction_cover)
    private val showTitle: AppCompatTextView = itemView.findViewById(R.id.item_view_list_multiple_interaction_show)
    private val closeButton: View = itemView.findViewById(R.id.item_view_list_multiple_interaction_close)

    private val cardViewMarginBottomMax =
        itemView.resources.getDimensionPixelSize(R.dimen.programs_step_card_margin_bottom_max)

    /**
     * Null before the first bind and after any bind whose URL was null.
     */
    private var coverTarget: CustomTarget<Drawable?>? = null

    private fun setCoverUrl(@DrawableRes defaultSource: Int, url: String?) {
        // Clearing the earlier request stops a load started for a previous item from landing on
        // this recycled view.
        coverTarget?.let { Glide.with(itemView.context).clear(it) }
        coverTarget = null
        if (url != null) {
            coverTarget = Glide.with(itemView.context)
                .load(url)
                .error(defaultSource)
                .placeholder(R.drawable.ic_placeholder_small)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(object : CustomTarget<Drawable?>() {
                    // The drawable is set by hand because the result goes to a CustomTarget, not
                    // to the ImageView.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        cover.setImageDrawable(resource)
                    }

                    // Left empty, so clearing the request keeps whatever drawable the cover
                    // already shows.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            // With no URL, the item's own placeholder resource is shown at once and no request is
            // kept.
            cover.setImageResource(defaultSource)
        }
    }

    fun bindView(
        promoteInteractionShowUi: ProgramListItemUi.PromoteInteractionShowUi,
    ) {
        showTitle.setTextElseGone(promoteInteractionShowUi.showTitle)

        setCoverUrl(promoteInteractionShowUi.coverPlaceHolderRes, promoteInteractionShowUi.coverUrl)

        // Listeners are replaced on every bind so that they capture the current item, not one from
        // an earlier position.
        closeButton.setOnClickListener { onActionListener.onClosePromoteInteractionClick(promoteInteractionShowUi) }
        viewClick.setOnClickListener { onActionListener.onOpenPromoteInteractionClick(promoteInteractionShowUi.showId) }
    }
}
