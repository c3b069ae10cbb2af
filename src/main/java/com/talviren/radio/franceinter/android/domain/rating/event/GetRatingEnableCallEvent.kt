/*
 * Request event with no data, asking for the rating-enabled flag.
 */
package com.talviren.radio.franceinter.android.domain.rating.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetRatingEnableCallEvent : AbstractBaseEvent() {
}
