/*
 * Adds every element of a nullable collection to the receiver. Returns null when the collection is
 * null, otherwise whether the receiver changed.
 */
package com.talviren.radio.franceinter.android.screen.extension

fun <E> MutableCollection<E>.addAllIfNotNull(elements: Collection<E>?): Boolean? = elements?.let { addAll(it) }
