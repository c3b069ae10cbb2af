package com.talviren.android.kirbytracker.model

/**
 * Item telling an user clicked on an element from a reco.
 *
 * @property userUuid User ID.
 * @property recoElementUuid Reco ID.
 * @property destinationUrl Destination URL of the clicked element.
 * @property matrixStationId MatrixStation ID.
 * @property path [NavDestination] path + childNav specifics.
 * @property matrixPosition Position of the element in the matrix.
 * @property elementId Type of target.
 *
 */
data class KirbyTrackableClickItem(
    val userUuid: String? = null,
    val recoElementUuid: String? = null,
    val destinationUrl: String? = null,
    val matrixStationId: Int? = null,
    val path: String,
    val matrixPosition: Int,
    val elementId: ElementId,
)
