/*
 * Event with no fields, marking a failed fetch of the latest favourite-show diffusions.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetLastFavouriteShowDiffusionsFailedEvent : AbstractBaseEvent()
