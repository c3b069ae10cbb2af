/*
 * Holds nullable limit and offset values; either may be left unset.
 */
package com.talviren.android.cruiserapi.publicapi.model.request

data class Page(
    val limit: Int?,
    val offset: Int?
)
