/*
 * Renders a list of LastDiffusionItemUi rows of two kinds, ordinary diffusion rows and a
 * limit-content notice, and passes clicks to an OnActionListener. Submitted lists go through
 * ListAdapter, whose DataDiffCallback decides which rows match across updates. The item's Type
 * picks the view type, layout and holder class, and onBindViewHolder casts the item back to the
 * matching subclass.
 */
package com.talviren.radio.franceinter.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.LastDiffusionLimitContentViewHolder
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.LastDiffusionViewHolder
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi

class LastDiffusionsAdapter(
    val onActionListener: OnActionListener
) : ListAdapter<LastDiffusionItemUi, RecyclerView.ViewHolder>(DataDiffCallback()) {

    /**
     * The enum ordinal is the view type, so onCreateViewHolder can turn it back into a Type with
     * values()[viewType]; both sides read the same enum, so the mapping stays consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (LastDiffusionItemUi.Type.values()[viewType]) {
            LastDiffusionItemUi.Type.DIFFUSION -> {
                val view: View = layoutInflater
                    .inflate(R.layout.item_view_pager_last_diffusion, parent, false)
                LastDiffusionViewHolder(view, onActionListener)
            }
            LastDiffusionItemUi.Type.INFORMATION_LIMIT_CONTENT -> {
                val view: View = layoutInflater
                    .inflate(
                        R.layout.item_view_pager_last_diffusion_limit_content,
                        parent,
                        false
                    )
                LastDiffusionLimitContentViewHolder(view, onActionListener)
            }
        }
    }

    /**
     * Assumes each item's type matches its subclass: a DIFFUSION item must be a LastDiffusionUi
     * and an INFORMATION_LIMIT_CONTENT item a LastDiffusionLimitContentUi, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LastDiffusionViewHolder)
            holder.bindView(getItem(position) as LastDiffusionItemUi.LastDiffusionUi)
        else if (holder is LastDiffusionLimitContentViewHolder)
            holder.bindView(getItem(position) as LastDiffusionItemUi.LastDiffusionLimitContentUi)
    }

    /**
     * Both checks compare id, type and isEditMode, and return false for any pair that is not two
     * LastDiffusionUi. A limit-content row is therefore never matched, so DiffUtil treats it as
     * removed and inserted on each new list. Toggling isEditMode likewise makes a row count as a
     * different item rather than a changed one.
     */
    private class DataDiffCallback : DiffUtil.ItemCallback<LastDiffusionItemUi>() {

        override fun areItemsTheSame(
            oldItemUi: LastDiffusionItemUi,
            newItemUi: LastDiffusionItemUi
        ): Boolean {
            if (oldItemUi is LastDiffusionItemUi.LastDiffusionUi &&
                newItemUi is LastDiffusionItemUi.LastDiffusionUi
            )
                return oldItemUi.id == newItemUi.id &&
                        oldItemUi.type == newItemUi.type &&
                        oldItemUi.isEditMode == newItemUi.isEditMode

            return false
        }

        override fun areContentsTheSame(
            oldItemUi: LastDiffusionItemUi,
            newItemUi: LastDiffusionItemUi
        ): Boolean {
            if (oldItemUi is LastDiffusionItemUi.LastDiffusionUi &&
                newItemUi is LastDiffusionItemUi.LastDiffusionUi
            )
                return oldItemUi.id == newItemUi.id &&
                        oldItemUi.type == newItemUi.type &&
                        oldItemUi.isEditMode == newItemUi.isEditMode

            return false
        }
    }

    interface OnActionListener {
        fun onDiffusionItemClick(diffusion: DiffusionDto)
        fun onPlayDiffusionItemClick(diffusion: DiffusionDto)
        fun onCloseEditModeClick()
    }
}
