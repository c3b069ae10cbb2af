/*
 * Result row for one choice: label, raw vote count and integer percentage.
 */
package com.talviren.android.rfengage.ui.model

data class VoteResultUi(
    val id: Int,
    val label: String,
    val count: Int,
    val percentage: Int
)
