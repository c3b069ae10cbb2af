/*
 * Extends the top-level step card with show and hide chronicles buttons and shapes the card from
 * ParentViewHolder's isExpanded. After super.bindView, the expanded state squares the bottom
 * corners and removes the bottom shadow and margin, so the card joins the child rows below it. The
 * collapsed state restores these and swaps which button is visible. Both buttons are tagged with
 * the adapter position so the listener can tell which row was clicked.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View
import android.widget.RelativeLayout

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.ui.listener.OnProgramsListener

class StepDepth1WithChronicsViewHolder(itemView: View, listener: OnProgramsListener) :
        StepDepth1ViewHolder(itemView, listener) {

    /**
     * Read once as pixels from a dimension resource and reused as the collapsed bottom margin.
     */
    private val cardViewMarginBottomMax: Int

    init {
        itemView.findViewById<RelativeLayout>(R.id.showChronicsButton).setOnClickListener { view -> listener.onStepShowChronicButtonClick(view) }
        itemView.findViewById<RelativeLayout>(R.id.hideChronicsButton).setOnClickListener { view -> listener.onStepHideChronicButtonClick(view) }

        cardViewMarginBottomMax = itemView.resources.getDimensionPixelSize(R.dimen.programs_step_card_margin_bottom_max)
    }

    override fun bindView(step: StepDto?, serverClockDelta: Long, position: Int, isFirstItem: Boolean, isLive: Boolean) {
        super.bindView(step, serverClockDelta, position, isFirstItem, isLive)

        // The parent already hid its own views for a null step; only the two chronicle buttons
        // remain to hide here.
        if (step == null) {
            itemView.findViewById<RelativeLayout>(R.id.showChronicsButton).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.hideChronicsButton).visibility = View.GONE
            return
        }

        // When expanded, the bottom corner rects square the card's bottom and the bottom shadow is
        // dropped, so it meets the first child flush.
        slice.showLeftBottomRect(isExpanded)
        slice.showRightBottomRect(isExpanded)
        slice.showBottomEdgeShadow(!isExpanded)

        // Zero when expanded so the children sit directly under the card; collapsed rows keep the
        // full margin.
        stepContentLayoutParams.bottomMargin = if (isExpanded) 0 else cardViewMarginBottomMax

        // Exactly one of the two buttons is visible for either state.
        if (isExpanded) {
            itemView.findViewById<RelativeLayout>(R.id.showChronicsButton).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.hideChronicsButton).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RelativeLayout>(R.id.showChronicsButton).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.hideChronicsButton).visibility = View.GONE
        }

        itemView.findViewById<RelativeLayout>(R.id.showChronicsButton).tag = position
        itemView.findViewById<RelativeLayout>(R.id.hideChronicsButton).tag = position
    }
}
