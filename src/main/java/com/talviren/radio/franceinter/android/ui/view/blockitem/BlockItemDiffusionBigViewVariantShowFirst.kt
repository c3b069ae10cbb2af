package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import com.talviren.radio.franceinter.android.R

/**
 * Implementation of the [BlockItemDiffusionView] for a big view
 * The the variant display first the show then the corresponding diffusion
 */
class BlockItemDiffusionBigViewVariantShowFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionBigViewVariantDiffFirst(context, attrs, defStyleAttr) {

    /**
     * Swaps only the layout; covers and placeholder stay those of the big diff-first parent, so
     * both layouts share view ids.
     */
    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_big_variant_show_first
    }
}
