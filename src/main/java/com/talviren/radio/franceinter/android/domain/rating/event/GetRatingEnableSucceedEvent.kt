/*
 * Reply event whose flag RatingDomain fills from its datastore.
 */
package com.talviren.radio.franceinter.android.domain.rating.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetRatingEnableSucceedEvent(val enable: Boolean) : AbstractBaseEvent()
