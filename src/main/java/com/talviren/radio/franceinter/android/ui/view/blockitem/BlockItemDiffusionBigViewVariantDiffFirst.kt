/*
 * Sets up the big, non-card diffusion item. It uses the same diffusion cover preset and
 * placeholder as the big card, but HOME_COVER for the show image and a layout of its own.
 * BlockItemDiffusionBigViewVariantShowFirst inherits all of this and overrides only the layout.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools.Preset

/**
 * Implementation of the [BlockItemDiffusionView] for a big view
 * The the variant display first the diffusion then the corresponding show
 */
open class BlockItemDiffusionBigViewVariantDiffFirst @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionView(context, attrs, defStyleAttr) {

    override val coverPreset: Preset
        get() = Preset.DYNAMIC_BLOCK_DIFFUSION_BIG_COVER

    /**
     * The big-card variant uses DYNAMIC_BLOCK_DIFFUSION_SHOW_BIG_COVER here, so this is where the
     * two big forms differ.
     */
    override val showCoverPreset: Preset
        get() = Preset.HOME_COVER

    override fun getLayoutResId(): Int {
        return R.layout.view_block_item_diffusion_big_variant_diff_first
    }

    @DrawableRes
    override fun getPlaceHolderResId(): Int {
        return R.drawable.ic_placeholder_big
    }
}
