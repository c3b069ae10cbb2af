/*
 * Bundles paging, a required filter, optional fields and optional include strings.
 */
package com.talviren.android.cruiserapi.publicapi.model.request

data class LatestDiffusionsByShowsRequest(
    val page: Page,
    val filter: Filter,
    val fields: Fields?,
    val include: List<String>?
)
