/*
 * Callback interface with one method that maps a request station to an array of step depth values.
 */
package com.talviren.android.cruiserapi.livedata.timeline;

import com.talviren.android.cruiserapi.common.request.ReqStation;

/**
 * Tells the step timeline which step depths it keeps for a station.
 */
public interface DepthScopeByStationProvider {

    int[] getDepthScopeValuesByStation(ReqStation reqStation);
}
