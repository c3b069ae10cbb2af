/*
 * Stores and reads per-view values in keyed tag slots, one resource id per kind of value. Getters
 * cast with as?, so an absent tag or one of another type reads as null; the closing properties
 * wrap the same functions.
 */
package com.talviren.player.view.extension

import android.os.Bundle
import android.view.View
import com.talviren.player.view.R
import com.talviren.player.view.binder.model.OptionalAction

internal fun View.setActionExtrasTag(extras: Bundle?) {
    this.setTag(R.id.tag_view_action_extras, extras)
}

/**
 * Returns null both when nothing was stored and when setActionExtrasTag was given null.
 */
internal fun View.getActionExtrasTag() = this.getTag(R.id.tag_view_action_extras) as? Bundle?

internal fun View.setCustomActionTag(customAction: OptionalAction.Custom) {
    this.setTag(R.id.tag_view_custom_action, customAction)
}

internal fun View.getCustomActionTag() =
    this.getTag(R.id.tag_view_custom_action) as? OptionalAction.Custom?

internal fun View.setOnClickValueTag(value: Any) {
    this.setTag(R.id.tag_view_onclick_value, value)
}

/**
 * No cast here: callers get Any? and must cast to whatever setOnClickValueTag stored.
 */
internal fun View.getOnClickValueTag() = this.getTag(R.id.tag_view_onclick_value)

internal fun View.getQueueItemMediaBrowserIdTag() =
    this.getTag(R.id.tag_view_queue_item_media_browser_id_value) as? String

internal fun View.setQueueItemMediaBrowserIdTag(value: String) {
    this.setTag(R.id.tag_view_queue_item_media_browser_id_value, value)
}

/**
 * Property forms of the tags above, as the player views read and write them.
 */
internal var View.actionExtrasTag: Bundle?
    @JvmName("actionExtrasTagProperty") get() = getActionExtrasTag()
    /**
     * The explicit JVM names keep these accessors from clashing with getActionExtrasTag and
     * setActionExtrasTag, whose JVM signatures would otherwise be identical.
     */
    @JvmName("actionExtrasTagProperty") set(value) = setActionExtrasTag(value)

internal var View.onClickValueTag: Any?
    @JvmName("onClickValueTagProperty") get() = getOnClickValueTag()
    /**
     * Unlike setOnClickValueTag, this setter accepts null, so assigning null clears the stored
     * value.
     */
    @JvmName("onClickValueTagProperty") set(value) = setTag(R.id.tag_view_onclick_value, value)
