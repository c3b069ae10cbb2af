/*
 * Serves a Station parsed with Gson from a bundled JSON file, as a StationDatastore that needs no
 * network.
 */
package com.talviren.radio.franceinter.android.data.station

import android.content.Context
import com.google.gson.Gson
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.radio.franceinter.android.data.mock.Helper
import javax.inject.Inject

/**
 * Fetch station datas using the mock json file.
 */
class MockStationDatastore @Inject constructor(val context: Context, val gson: Gson) :
  StationDatastore {

  companion object {
    private const val MOCK_STATION_JSON_PATH = "mock/station.json"
  }

  /**
   * stationId is not used: every id reads and parses the same file, so getStationInter returns
   * that same Station too.
   */
  override fun getStation(stationId: String): Station =
    Helper().loadJSONFromResources(MOCK_STATION_JSON_PATH, context).let {
      gson.fromJson(
        it,
        Station::class.java
      )
    }

  override fun getStationInter(): Station {
    return getStation("1")
  }
}
