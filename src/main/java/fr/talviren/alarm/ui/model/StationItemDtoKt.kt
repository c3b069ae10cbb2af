/*
 * Returns the first index whose customValue equals the argument, or else defaultIndex.
 */
package fr.talviren.alarm.ui.model

fun List<StationItemDto>.indexOfFirstCustomValue(customValue: String?, defaultIndex: Int = -1) =
    this
        .indexOfFirst { it.customValue == customValue }
        .takeIf { it != -1 }
        ?: defaultIndex
