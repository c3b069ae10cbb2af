/*
 * Shows one diffusion in a block item view and forwards row clicks and play-button clicks to the
 * search fragment listener. Both listeners are built once per holder and reused on every bind.
 */
package com.talviren.radio.franceinter.android.screen.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.screen.search.SearchFragment
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionView
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemView

class SearchDiffusionViewHolder(
    private val blockItemDiffusionView: BlockItemDiffusionView,
    val onActionListener: SearchFragment.OnActionListener,
) : RecyclerView.ViewHolder(blockItemDiffusionView) {

    /**
     * The listeners take the DiffusionDto from the clicked view's tag instead of capturing a bound
     * item. Clicks whose tag is not a DiffusionDto are ignored.
     */
    private val onDiffusionItemClickListener: View.OnClickListener = View.OnClickListener { v ->
        if (v!!.tag is DiffusionDto) {
            onActionListener.diffusionItemClickEvent(blockItemDiffusionView.context, v.tag as DiffusionDto)
        }
    }
    private val onDiffusionPlayButtonClickListener: View.OnClickListener = View.OnClickListener { v ->
        if (v!!.tag is DiffusionDto) {
            onActionListener.searchDiffusionPlayClickEvent(v.tag as DiffusionDto)
        }
    }

    /**
     * Setting the listeners on each bind re-attaches the same two listener instances to the
     * recycled view.
     */
    fun bindView(diffusion: DiffusionDto, externalApiBaseUrl: String) {
        blockItemDiffusionView.bindValue(diffusion, BlockItemView.ItemFormattingType.DEFAULT, externalApiBaseUrl)
        blockItemDiffusionView.setOnItemClickListener(onDiffusionItemClickListener)
        blockItemDiffusionView.setOnAodButtonClickListener(onDiffusionPlayButtonClickListener)
    }
}
