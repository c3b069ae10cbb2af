/*
 * Request event for the Inter station; reload clears the cache before fetching.
 */
package com.talviren.radio.franceinter.android.domain.station.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

class GetStationInterCallEvent(val reload: Boolean = false): AbstractBaseEvent()
