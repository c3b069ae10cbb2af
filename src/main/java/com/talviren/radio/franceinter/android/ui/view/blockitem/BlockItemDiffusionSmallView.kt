/*
 * Sets up the diffusion block item in its small, show-first form. It provides the small layout,
 * the small placeholder and separate presets for the diffusion cover and the show cover.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset

class BlockItemDiffusionSmallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionView(context, attrs, defStyleAttr) {

    @get:LayoutRes
    override val layoutResId: Int
        get() = R.layout.view_block_item_diffusion_small_variant_show_first

    @get:DrawableRes
    override val placeHolderResId: Int
        get() = R.drawable.ic_placeholder_small

    /**
     * Unlike the big variant, this small cover preset does not use a DYNAMIC_BLOCK_ preset.
     */
    override val coverPreset: PicturePreset =
        PicturePreset.BLOCK_ITEM_SMALL_DIFFUSION_SHOW

    override val showCoverPreset: PicturePreset =
        PicturePreset.SHOW_LINK_VIEW_COVER
}
