/*
 * Success reply to a station request, carrying the station that was fetched.
 */
package com.talviren.radio.franceinter.android.domain.station.event

import com.talviren.android.cruiserapi.publicapi.model.Station

class GetStationInterSucceedEvent(val station: Station)
