package com.talviren.player.view.binder.model

import androidx.annotation.DrawableRes

/**
 * Data Transfer Object aggregating all the data required for dispatching into the View layer
 *
 * @property itemUUid A stable unique identifier of the item on the list/queue
 * @property mediaId A stable unique mediaId of the item
 * @property title The main headline of the item
 * @property subtitle The subtitle of the item
 * @property artUri The URI of the item cover image to load in the miniplayer bottom bar
 * @property artLargeUri The URI of the item cover image to load in the expanded player
 * @property artPlaceHolderResId A resource id for a place holder image
 * @property artErrorResId A resource id for an error image source
 * @property expandedToolbarTitle The title of the expanded player toolbar
 * @property expandedToolbarTitleDecoratorResId A resource for an icon that will be displayed in \
 * the start of the [expandedToolbarTitle]
 * @property expandedToolbarCastLabel The label to show in the toolbar when currently casting
 * @property expandedContentFirstLine The content of the first line of information on the expanded player
 * @property expandedContentSecondLine The content of the second line of information on the
 * expanded player
 * @property persistedQueueItemCount number of items in the persisted queue
 * @property expandedContentFirstLineValueOnClick on click value for the first line
 * @property expandedContentSecondLineValueOnClick on click value for the second line
 * @property expandedContentLineAlpha alpha of the expanded content lines
 */
data class DataDto(
    val itemUUid: String?,
    val mediaId: String?,
    val title: CharSequence,
    val subtitle: CharSequence?,
    val artUri: String?,
    val artLargeUri: String?,
    @DrawableRes val artPlaceHolderResId: Int?,
    @DrawableRes val artErrorResId: Int?,
    val expandedToolbarTitle: CharSequence?,
    @DrawableRes val expandedToolbarTitleDecoratorResId: Int?,
    val expandedToolbarCastLabel: CharSequence?,
    val expandedContentFirstLine: CharSequence?,
    val expandedContentSecondLine: CharSequence?,
    val expandedContentLineAlpha: Float = 1.0f,
    val expandedContentFirstLineValueOnClick: Any?,
    val expandedContentSecondLineValueOnClick: Any?,
    val persistedQueueItemCount: Int?
)
