/*
 * Event with no fields, for the call fetching the latest favourite-show diffusions.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetLastFavouriteShowDiffusionsCallEvent : AbstractBaseEvent()
