/*
 * Sets up the big-card diffusion item by overriding four hooks of BlockItemDiffusionView: the
 * diffusion cover preset, the show cover preset, the layout and the placeholder drawable.
 * BlockItemDiffusionBigCardViewVariantShowFirst extends this class and replaces only the layout,
 * so both orders share these presets and this placeholder.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools.Preset

/**
 * Implementation of the [BlockItemDiffusionView] for a big card
 * The the variant display first the diffusion then the corresponding show
 */
open class BlockItemDiffusionBigCardViewVariantDiffFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionView(context, attrs, defStyleAttr) {

    override val coverPreset: Preset
        get() = Preset.DYNAMIC_BLOCK_DIFFUSION_BIG_COVER

    /**
     * The big view uses HOME_COVER for the show image instead, so changing this preset only
     * affects the card variants.
     */
    override val showCoverPreset: Preset
        get() = Preset.DYNAMIC_BLOCK_DIFFUSION_SHOW_BIG_COVER

    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_big_card_variant_diff_first
    }

    @DrawableRes
    override fun getPlaceHolderResId(): Int {
        return R.drawable.ic_placeholder_big
    }
}
