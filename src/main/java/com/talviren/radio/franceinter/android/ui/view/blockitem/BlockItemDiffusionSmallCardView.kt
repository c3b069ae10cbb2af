/*
 * Small-card counterpart of the big card view: it extends BlockItemDiffusionView and overrides the
 * same four hooks with the small layout, the small placeholder drawable and the small presets for
 * the diffusion cover and the show cover, inheriting the rest.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools

class BlockItemDiffusionSmallCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BlockItemDiffusionView(context, attrs, defStyleAttr) {

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.view_horizontal_diffusion_small_card

    @DrawableRes
    override fun getPlaceHolderResId(): Int = R.drawable.ic_placeholder_small

    override fun getCoverPreset(): ImageUrlTools.Preset =
        ImageUrlTools.Preset.DYNAMIC_BLOCK_DIFFUSION_SMALL_COVER

    override fun getShowCoverPreset(): ImageUrlTools.Preset =
        ImageUrlTools.Preset.DYNAMIC_BLOCK_DIFFUSION_SHOW_SMALL_COVER
}
