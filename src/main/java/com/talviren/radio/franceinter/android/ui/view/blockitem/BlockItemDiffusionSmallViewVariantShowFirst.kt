/*
 * Keeps the small view's presets and placeholder from BlockItemDiffusionSmallViewVariantDiffFirst
 * and swaps in a show-first layout.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import com.talviren.radio.franceinter.android.R

/**
 * @see [BlockItemDiffusionSmallViewVariantDiffFirst]
 */
class BlockItemDiffusionSmallViewVariantShowFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionSmallViewVariantDiffFirst(context, attrs, defStyleAttr) {

    /**
     * This is the only override, so edits to the parent's presets or placeholder also change this
     * class.
     */
    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_small_variant_show_first
    }
}
