/*
 * One answer's vote tally: its id, label, count and whole-number percentage.
 */
package com.talviren.android.rfengage.domain.models

data class VoteResult(
    val id: Int,
    val label: String,
    val count: Int,
    val percentage: Int,
)
