/*
 * Appends the element only when it is not null; null elements are dropped.
 */
package com.talviren.radio.franceinter.android.utils

fun <E> MutableList<E>.addIfNotNull(element: E?) {
    element?.let { add(it) }
}
