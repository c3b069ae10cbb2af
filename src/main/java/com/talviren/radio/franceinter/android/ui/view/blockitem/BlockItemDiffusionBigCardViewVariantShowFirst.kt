package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import com.talviren.radio.franceinter.android.R

/**
 * Implementation of the [BlockItemDiffusionView] for a big card
 * The the variant display first the show then the corresponding diffusion
 */
class BlockItemDiffusionBigCardViewVariantShowFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionBigCardViewVariantDiffFirst(context, attrs, defStyleAttr) {

    /**
     * Only the layout changes here; presets and the big placeholder come from the diff-first
     * parent, so the show-first layout must hold the same views.
     */
    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_big_card_variant_show_first
    }
}
