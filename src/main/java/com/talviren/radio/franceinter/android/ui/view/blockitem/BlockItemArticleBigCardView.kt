/*
 * Sets up the shared article block item as a big card: it picks the card layout, the big
 * placeholder and the big article cover preset, which BlockItemArticleView reads when it binds an
 * article.
 */
package com.talviren.radio.franceinter.android.ui.view.blockitem

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset

class BlockItemArticleBigCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlockItemArticleView(context, attrs, defStyleAttr) {

    @get:LayoutRes
    override val layoutResId: Int
        get() = R.layout.view_vertical_article_big_card

    @get:DrawableRes
    override val placeHolderResId: Int
        get() = R.drawable.ic_placeholder_big

    /**
     * Same preset as BlockItemArticleBigView, so both big article variants ask
     * PictureUtils.getImageUrl for the same cover size.
     */
    override val coverPreset: PicturePreset =
        PicturePreset.DYNAMIC_BLOCK_ARTICLE_BIG_COVER
}
