/*
 * Carries one contact link; Gson matches JSON keys by property name.
 */
package com.talviren.live_api.model

data class Contact(
    val type: String?,
    val url: String?,
    val title: String?,
)
