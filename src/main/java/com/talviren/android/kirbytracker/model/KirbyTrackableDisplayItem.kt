package com.talviren.android.kirbytracker.model

/**
 * Item telling an user has seen an element from a reco.
 *
 * @property userUuid User ID.
 * @property recoUuidList List of all the IDs corresponding to the reco.
 * @property path [NavDestination] path + childNav specifics.
 * @property elementType Type of the reco element.
 * @property elementId Element ID.
 *
 */
data class KirbyTrackableDisplayItem(
    val userUuid: String? = null,
    val recoUuidList: List<String>? = null,
    val path: String,
    val elementType: ElementType,
    val elementId: ElementId,
)
