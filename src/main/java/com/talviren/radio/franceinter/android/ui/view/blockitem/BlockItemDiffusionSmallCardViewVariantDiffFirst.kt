package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools.Preset

/**
 * Implementation of the [BlockItemDiffusionView] for a small card
 * The the variant display first the component of the diffusion then the component for the show
 */
open class BlockItemDiffusionSmallCardViewVariantDiffFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionView(context, attrs, defStyleAttr) {

    /**
     * Small card presets mirror the big card ones, with separate diffusion and show sizes.
     */
    override val coverPreset: Preset
        get() = Preset.DYNAMIC_BLOCK_DIFFUSION_SMALL_COVER

    /**
     * The show-first subclass inherits this, so changing it affects both small card variants.
     */
    override val showCoverPreset: Preset
        get() = Preset.DYNAMIC_BLOCK_DIFFUSION_SHOW_SMALL_COVER

    /**
     * Subclass overrides only this; both small card layouts must expose the same views.
     */
    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_small_card_variant_diff_first
    }

    override fun getPlaceHolderResId(): Int {
        return R.drawable.ic_placeholder_small
    }
}
