/*
 * Fixes the step provider's stations to RefStation.INTER for its whole life; later setStations
 * calls only log a warning.
 */
package com.talviren.radio.franceinter.android.domain.step.livedata;

import android.os.Looper;
import android.util.Log;

import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.domain.step.enums.RefStation;

class GlobalLiveDataStepProvider extends CustomLiveDataStepProvider {

    private static final String LOG_TAG = "GlobalLiveDataStepProvider";

    private static final RefStation[] DEFAULT_GLOBAL_STATIONS = new RefStation[]{RefStation.INTER};

    GlobalLiveDataStepProvider(Looper looper, StepDatastore stepDatastore, long timeout) {
        super(looper, stepDatastore, timeout);
        // Calls the parent's version directly because this class's override ignores its arguments,
        // so a plain setStations call here would leave both lists empty.
        super.setStations(DEFAULT_GLOBAL_STATIONS);
    }

    @Override
    public void setStations(RefStation... refStations) {
        Log.w(LOG_TAG, "GlobalLiveDataStepProvider stations list should not be changed." +
                " ApiCruiser call should stay the same to optimize server cache usage.");
    }
}
