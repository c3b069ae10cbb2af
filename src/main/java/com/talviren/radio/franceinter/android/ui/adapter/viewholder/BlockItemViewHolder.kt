/*
 * Wraps a BlockItemView so a RecyclerView adapter can bind an ActualityDto to it, using the
 * formatting type fixed at construction (SHOW_DIFFUSION unless the caller passes another). Each
 * bind passes the data, base URL and item click listener to the view. The AOD button listener is
 * applied only when the view is a BlockItemDiffusionView.
 */
package com.talviren.radio.franceinter.android.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionView
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemView

class BlockItemViewHolder(
    itemView: BlockItemView,
    private val itemFormattingType: BlockItemView.ItemFormattingType = BlockItemView.ItemFormattingType.SHOW_DIFFUSION
) : RecyclerView.ViewHolder(itemView) {

    fun bindView(
        dto: ActualityDto?,
        externalApiBaseUrl: String,
        listener: View.OnClickListener?,
        aodButtonListener: View.OnClickListener?
    ) {
        blockItemView.bindValue(dto, itemFormattingType, externalApiBaseUrl)
        blockItemView.setOnItemClickListener(listener)
        if (blockItemView is BlockItemDiffusionView) {
            blockItemView.setOnAodButtonClickListener(aodButtonListener)
        }
    }

    private val blockItemView = itemView
}
