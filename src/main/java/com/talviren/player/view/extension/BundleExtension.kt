/*
 * Merges two optional bundles into a fresh one and leaves both inputs unchanged.
 */
package com.talviren.player.view.extension

import android.os.Bundle

/**
 * A new bundle holding the entries of [first] then those of [second] (which win on a shared key);
 * null when both are null.
 */
fun join(first: Bundle?, second: Bundle?): Bundle? {
    if (first == null && second == null) return null
    return Bundle().apply {
        first?.let { putAll(it) }
        second?.let { putAll(it) }
    }
}

/**
 * Both functions would otherwise compile to join(Bundle, Bundle); the rename lets them coexist on
 * the JVM.
 */
@JvmName("joinWith")
infix fun Bundle?.join(other: Bundle?): Bundle? = join(this, other)
