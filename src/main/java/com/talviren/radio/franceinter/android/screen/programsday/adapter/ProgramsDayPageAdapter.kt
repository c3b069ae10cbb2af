/*
 * Feeds the programs-day RecyclerView from a ListAdapter diffed by ProgramsDayDataDiffCallback.
 * Each item's Type ordinal serves as its view type. onCreateViewHolder maps that ordinal back to a
 * layout and holder, and onBindViewHolder hands the item to the matching holder. The shared
 * OnActionListener goes to every holder that reacts to clicks.
 */
package com.talviren.radio.franceinter.android.screen.programsday.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageFragment
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.PromoteInteractionShowUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.StepChronicUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.StepUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.Type
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.InformationLimitContentItemViewHolder
import com.talviren.radio.franceinter.android.utils.inflateView

/**
 * Adapter of the [RecyclerView] listing the items of a programs day page.
 */
class ProgramsDayPageAdapter(
    private val onActionListener: ProgramsDayPageFragment.OnActionListener
) : ListAdapter<ProgramListItemUi, RecyclerView.ViewHolder>(ProgramsDayDataDiffCallback()) {

    /**
     * The ordinal is turned back into a Type in onCreateViewHolder, so both sides always agree
     * even if Type's constants are reordered.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created from its own item's Type. The
        // information-limit holder matches no branch, so it is never bound here.
        getItem(position).let { programListItemUi ->
            when (holder) {
                is StepViewHolder -> holder.bindView(programListItemUi as StepUi)
                is StepChronicViewHolder -> holder.bindView(programListItemUi as StepChronicUi)
                is ProgramsDayPromoteInteractionViewHolder -> holder.bindView(programListItemUi as PromoteInteractionShowUi)
            }
        }
    }

    /**
     * The when over Type is exhaustive, so a new Type constant needs a branch here before the code
     * compiles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (Type.values()[viewType]) {
        Type.PROGRAM_STEP -> StepViewHolder(
            inflateView(R.layout.item_view_step, parent),
            onActionListener
        )
        Type.PROGRAM_STEP_CHRONIC -> StepChronicViewHolder(
            inflateView(R.layout.item_view_step_chronic, parent),
            onActionListener
        )
        Type.PROGRAM_LIMIT_CONTENT_INFORMATION -> InformationLimitContentItemViewHolder(
            inflateView(R.layout.item_view_step_information_limit_content, parent)
        )
        Type.PROGRAM_PROMOTE_INTERACTION_SHOW -> ProgramsDayPromoteInteractionViewHolder(
            inflateView(R.layout.item_view_promote_interaction, parent),
            onActionListener
        )
    }
}
