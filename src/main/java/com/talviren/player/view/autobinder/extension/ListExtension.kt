/*
 * Appends an item to a mutable list only when it is non-null.
 */
package com.talviren.player.view.autobinder.extension

internal fun <T> MutableList<T>.addNotNull(item: T?) {
    if (item != null) add(item)
}
