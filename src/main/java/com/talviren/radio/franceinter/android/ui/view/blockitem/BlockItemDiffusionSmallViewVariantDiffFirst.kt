package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools.Preset

/**
 * Implementation of the [BlockItemDiffusionView] for a small view
 * The the variant display first the component of the diffusion then the component for the show
 */
open class BlockItemDiffusionSmallViewVariantDiffFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionView(context, attrs, defStyleAttr) {

    /**
     * This small view uses block item and show link presets, not the dynamic block ones used by
     * the small card.
     */
    override val coverPreset: Preset
        get() = Preset.BLOCK_ITEM_SMALL_DIFFUSION_SHOW

    /**
     * Show cover sized with the show link preset.
     */
    override val showCoverPreset: Preset
        get() = Preset.SHOW_LINK_VIEW_COVER

    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_small_variant_diff_first
    }

    /**
     * Small placeholder, shared with the show-first subclass.
     */
    override fun getPlaceHolderResId() = R.drawable.ic_placeholder_small
}
