/*
 * Tells the programs-day list's DiffUtil which rows are the same item and whether their contents
 * changed. Identity rests only on the concrete item class. Content checks then compare by type:
 * step id plus expansion for steps, step id for chronic steps, and full equality for promote
 * items.
 */
package com.talviren.radio.franceinter.android.screen.programsday.adapter

import androidx.recyclerview.widget.DiffUtil

import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.ProgramLimitContentInformation
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.PromoteInteractionShowUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.StepChronicUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.StepUi

/**
 * Implementation of [DiffUtil.ItemCallback] used to compare the current [ProgramListItemUi]s with the new ones.
 * Useful when updating the [androidx.recyclerview.widget.ListAdapter] list.
 */
class ProgramsDayDataDiffCallback : DiffUtil.ItemCallback<ProgramListItemUi>() {
    /**
     * Mixed types fall to the else branch and report a change, though DiffUtil asks this only
     * after areItemsTheSame has already matched the classes.
     */
    override fun areContentsTheSame(oldItem: ProgramListItemUi, item: ProgramListItemUi) =
        when {
            item is StepUi && oldItem is StepUi -> {
                // Toggling isExpanded on the same step counts as a content change, so the row is
                // rebound.
                item.step.id == oldItem.step.id && item.isExpanded == oldItem.isExpanded
            }
            item is StepChronicUi && oldItem is StepChronicUi -> {
                item.step.id == oldItem.step.id
            }
            item is ProgramLimitContentInformation && oldItem is ProgramLimitContentInformation -> {
                // This information item is always considered unchanged
                true
            }
            item is PromoteInteractionShowUi && oldItem is PromoteInteractionShowUi -> {
                oldItem == item
            }
            else -> false
        }

    /**
     * Two StepUi rows with ids 1 and 2 count as the same item here. DiffUtil then sees a content
     * change and rebinds the row rather than moving or inserting it.
     */
    override fun areItemsTheSame(oldItem: ProgramListItemUi, item: ProgramListItemUi) =
        oldItem::class.java == item::class.java
}
