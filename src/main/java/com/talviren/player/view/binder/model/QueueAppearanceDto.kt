/*
 * Holds the text appearance styles and colors used to draw the queue screen: toolbar, section
 * headers, items, swipe-to-delete background and close button.
 */
package com.talviren.player.view.binder.model

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

data class QueueAppearanceDto(
    @StyleRes val toolbarTitleTextAppearanceRes: Int,
    @StyleRes val queueSectionTitleTextAppearanceRes: Int,
    /**
     * Text appearance of the sub-title in the queue only.
     */
    @StyleRes val queueSectionSubTitleTextAppearanceRes: Int,
    @StyleRes val queueItemTitleTextAppearanceRes: Int,
    @StyleRes val queueItemTitleHighlightedTextAppearanceRes: Int,
    @StyleRes val queueItemSubTitleTextAppearanceRes: Int,
    @StyleRes val queueItemDeleteTextAppearanceRes: Int,
    @ColorInt val queueItemRightLabelColor: Int,
    @ColorInt val queueItemRightIconColor: Int,
    @ColorInt val queueItemRightIconAnimatedColor: Int,
    @ColorInt val queueItemSeparatorIconColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val backgroundSwipeToDeleteColor: Int,
    @ColorInt val closeButtonIconColor: Int
)
