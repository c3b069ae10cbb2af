package fr.talviren.alarm.ui.extension

/**
 * Copies the elements, in order, into a new ArrayList (for callers that hand an ArrayList on, e.g.
 * to a bundle or an adapter).
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
