/*
 * Declares two Station lookups, one fixed and one by id, and either can fail with DataException.
 */
package com.talviren.radio.franceinter.android.data.station;

import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.radio.franceinter.android.data.exception.DataException;

public interface StationDatastore {

  Station getStationInter() throws DataException;

  Station getStation(String stationId) throws DataException;
}
