package com.talviren.radio.franceinter.android.domain.station;

import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.radio.franceinter.android.data.exception.DataException;

/**
 * Access to the station inter data, backed by a cache that can be cleared.
 */
public interface StationRepository {

    /**
     * Get station inter, using the cache
     *
     * @return Station object
     * @throws DataException
     */
    public Station getStationInterWithCache() throws DataException;

    /**
     * Invalidate station inter cache
     */
    public void invalidateStationInterCache();

}
