/*
 * Callbacks the queue view raises: hiding the queue, and clicking, deleting or moving an item
 * named by its media browser id.
 */
package com.talviren.player.view.listener

/**
 * Actions of the queue view.
 */
interface OnQueueActionListener {
    fun onHideQueueClick()
    fun onQueueItemClick(mediaBrowserId: String)
    fun onQueueItemDelete(mediaBrowserId: String)
    fun onQueueItemMove(mediaBrowserId: String, fromPosition: Int, toPosition: Int)
}
