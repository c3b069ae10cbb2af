/*
 * Tells the cruiser live data which depths to fetch for each station, and gives every station the
 * same one-element scope.
 */
package com.talviren.radio.franceinter.android.domain.step.depthscope;

import com.talviren.android.cruiserapi.common.request.ReqStation;
import com.talviren.android.cruiserapi.livedata.timeline.DepthScopeByStationProvider;
import com.talviren.radio.franceinter.android.domain.step.constant.StepDepth;

public class StepTimelineDepthScopeProvider implements DepthScopeByStationProvider {

    @Override
    public int[] getDepthScopeValuesByStation(ReqStation reqStation) {
        // Builds a new array on each call holding only StepDepth.ONE, whatever reqStation is.
        return new int[] {
                StepDepth.ONE
        };
    }
}
