package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import com.talviren.radio.franceinter.android.R

/**
 * Implementation of the [BlockItemDiffusionView] for a small card
 * The the variant display first the component of the show then the diffusion
 */
class BlockItemDiffusionSmallCardViewVariantShowFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionSmallCardViewVariantDiffFirst(context, attrs, defStyleAttr) {

    /**
     * Reuses the parent's small presets and small placeholder; only the order of the components in
     * the layout differs.
     */
    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_small_card_variant_show_first
    }
}
