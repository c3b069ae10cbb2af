/*
 * Parcelable pair of a numeric id and a text label.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Choice(
    val id: Int,
    val label: String
) : Parcelable
