/*
 * Binds the limit-content row of the last-diffusions list. The whole row becomes a tap target that
 * only asks the adapter listener to close edit mode, and does so only while the bound item is in
 * edit mode.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.ui.adapter.LastDiffusionsAdapter
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi

class LastDiffusionLimitContentViewHolder(
    view: View,
    private val onActionListener: LastDiffusionsAdapter.OnActionListener
) : RecyclerView.ViewHolder(view) {

    fun bindView(lastDiffusionUi: LastDiffusionItemUi.LastDiffusionLimitContentUi) {
        itemView.setOnClickListener {
            if (lastDiffusionUi.isEditMode) {
                onActionListener.onCloseEditModeClick()
            }
        }
    }
}
