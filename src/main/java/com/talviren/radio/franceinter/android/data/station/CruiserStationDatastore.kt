/*
 * Fetches a Station from the public Cruiser API. Any CruiserException is logged as a warning and
 * turned into a DataException, so callers only handle the data layer's exception type.
 * getStationInter is a shortcut that delegates to getStation with a fixed id.
 */
package com.talviren.radio.franceinter.android.data.station

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

/**
 * Fetch station datas using the public Cruiser API.
 */
class CruiserStationDatastore @Inject constructor(private val cruiser: PublicCruiser) :
  StationDatastore {

  companion object {
    private val LOG_TAG = CruiserStationDatastore::class.java.simpleName
    private const val INTER_STATION_ID = "1"
  }

  override fun getStation(stationId: String): Station {
    return try {
      cruiser.api.getStation(stationId)
    } catch (ex: CruiserException) {
      Log.w(LOG_TAG, "Error when getting station $stationId from cruiser.", ex)
      // The original exception is kept as the cause.
      throw DataException(cause = ex)
    }
  }

  override fun getStationInter(): Station {
    return getStation(INTER_STATION_ID)
  }
}
