/*
 * Carries the list of favourite show ids returned by a successful lookup.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetFavouriteShowIdsSucceedEvent(val favouriteShowIds: List<String>) : AbstractBaseEvent()
