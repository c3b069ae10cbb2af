/*
 * Configures a big-card form of BlockItemDiffusionView by overriding only its four resource hooks:
 * the layout to inflate, the placeholder drawable, and the image presets for the diffusion cover
 * and for the show cover. All other behaviour is inherited unchanged.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.ImageUrlTools

class BlockItemDiffusionBigCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BlockItemDiffusionView(context, attrs, defStyleAttr) {

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.view_horizontal_diffusion_big_card

    @DrawableRes
    override fun getPlaceHolderResId(): Int = R.drawable.ic_placeholder_big

    override fun getCoverPreset(): ImageUrlTools.Preset =
        ImageUrlTools.Preset.DYNAMIC_BLOCK_DIFFUSION_BIG_COVER

    override fun getShowCoverPreset(): ImageUrlTools.Preset =
        ImageUrlTools.Preset.DYNAMIC_BLOCK_DIFFUSION_SHOW_BIG_COVER
}
