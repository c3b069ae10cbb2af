/*
 * Holds three optional string selections, keyed diffusions, manifestations and shows.
 */
package com.talviren.android.cruiserapi.publicapi.model.request

data class Fields(
    val diffusions: String?,
    val manifestations: String?,
    val shows: String?
)
