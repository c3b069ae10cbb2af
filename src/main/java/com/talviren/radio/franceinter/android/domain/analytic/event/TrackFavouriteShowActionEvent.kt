/*
 * Event recording a favourite change on a show, with its title and screen tag.
 */
package com.talviren.radio.franceinter.android.domain.analytic.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class TrackFavouriteShowActionEvent(
    val isFavourite: Boolean,
    val showTitle: String,
    val screenTag: String
) : AbstractBaseEvent()
