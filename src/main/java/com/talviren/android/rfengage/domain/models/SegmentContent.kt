/*
 * SegmentContent holds a list of choice ids, kept as strings rather than ints.
 */
package com.talviren.android.rfengage.domain.models

data class SegmentContent(
    val choiceIds: List<String>
)
