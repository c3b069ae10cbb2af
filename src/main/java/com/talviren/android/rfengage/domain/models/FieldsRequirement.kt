/*
 * Parcelable group of six Requirement values, one per contact field, each required at
 * construction.
 */
package com.talviren.android.rfengage.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldsRequirement(
    val firstName: Requirement,
    val name: Requirement,
    val age: Requirement,
    val mail: Requirement,
    val phone: Requirement,
    val city: Requirement
) : Parcelable
