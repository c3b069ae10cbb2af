/*
 * Sets up the diffusion block item in its big, show-first form. It provides the layout, the big
 * placeholder and two presets: one for the diffusion cover and one for the show's own cover.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset

class BlockItemDiffusionBigView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemDiffusionView(context, attrs, defStyleAttr) {

    @get:LayoutRes
    override val layoutResId: Int
        get() = R.layout.view_block_item_diffusion_big_variant_show_first

    @get:DrawableRes
    override val placeHolderResId: Int
        get() = R.drawable.ic_placeholder_big

    override val coverPreset: PicturePreset =
        PicturePreset.DYNAMIC_BLOCK_DIFFUSION_BIG_COVER

    /**
     * Unlike the article variants, diffusion items define this second preset alongside
     * coverPreset, for the show cover.
     */
    override val showCoverPreset: PicturePreset =
        PicturePreset.DIFFUSION_OTHER_SHOW_COVER
}
