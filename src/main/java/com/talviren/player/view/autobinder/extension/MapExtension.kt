/*
 * Returns the first map entry matching the predicate, scanning lazily, or null.
 */
package com.talviren.player.view.autobinder.extension

internal inline fun <K, V> Map<K, V>.find(predicate: (Map.Entry<K, V>) -> Boolean): Map.Entry<K, V>? =
    asSequence().find(predicate)
