/*
 * Plain data holder, not Parcelable, whose fields are all nullable and default to null, so any
 * subset can be given.
 */
package com.talviren.android.rfengage.domain.models

data class DiffusionSpace(
    val id: Int? = null,
    val channelId: Int? = null,
    val title: String? = null,
    val location: String? = null,
    val uuid: String? = null,
    val createdAt: String? = null,
    val segment: Int? = null,
    val status: String? = null
)
