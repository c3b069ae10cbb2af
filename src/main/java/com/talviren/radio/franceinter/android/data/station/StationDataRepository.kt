/*
 * Keeps the result of the datastore's getStationInter in memory, so later calls skip the datastore
 * until invalidateStationInterCache clears it.
 */
package com.talviren.radio.franceinter.android.data.station

import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.station.StationRepository
import javax.inject.Inject

class StationDataRepository @Inject constructor(val stationDatastore: StationDatastore) :
  StationRepository {

  private var stationInterCache: Station? = null

  @Throws(DataException::class)
  override fun getStationInterWithCache(): Station {
    // The cache is set only after a successful fetch. If the datastore throws, the cache stays
    // null and the next call tries again.
    return stationInterCache ?: stationDatastore.getStationInter().also {
      stationInterCache = it
    }
  }

  override fun invalidateStationInterCache() {
    stationInterCache = null
  }
}
