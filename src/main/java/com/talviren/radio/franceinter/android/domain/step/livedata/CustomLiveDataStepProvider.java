/*
 * Polls the step datastore for a chosen set of stations on the given looper, through
 * LiveDataStepProvider's getSteps hook. setStations fills two parallel lists, the RefStation
 * values and their cruiser request stations, and getSteps queries with the second.
 */
package com.talviren.radio.franceinter.android.domain.step.livedata;

import android.os.Looper;
import android.util.Log;

import com.talviren.android.cruiserapi.common.request.ReqStation;
import com.talviren.android.cruiserapi.livedata.provider.LiveDataStepProvider;
import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.radio.franceinter.android.data.exception.DataException;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.domain.step.enums.RefStation;

import java.util.ArrayList;
import java.util.List;

class CustomLiveDataStepProvider extends LiveDataStepProvider {

    private static final String LOG_TAG = "CustomLiveDataStepProvider";
    private final StepDatastore stepDatastore;
    /**
     * Used here only to spot duplicates; it keeps the same order and length as cruiserStations.
     */
    private final List<RefStation> refStations;
    private final List<ReqStation> cruiserStations;

    CustomLiveDataStepProvider(Looper looper, StepDatastore stepDatastore, long interval) {
        super(looper, interval);
        this.stepDatastore = stepDatastore;
        refStations = new ArrayList<>();
        cruiserStations = new ArrayList<>();
    }

    @Override
    public List<Step> getSteps() {
        // With no stations it returns null without calling the datastore. A DataException also
        // ends in null, after a warning log.
        if (cruiserStations.isEmpty()) {
            return null;
        }
        try {
            return stepDatastore.getStepsNowPastAndFuture(null, cruiserStations);
        } catch (DataException e) {
            Log.w(LOG_TAG, "getSteps: ", e);
            return null;
        }
    }

    public void setStations(RefStation... refStations) {
        this.refStations.clear();
        this.cruiserStations.clear();
        // Both lists are already cleared, so a null or empty call leaves no stations, and getSteps
        // then returns null.
        if (refStations == null || refStations.length == 0) {
            return;
        }
        for (RefStation refStation : refStations) {
            // Drops nulls and repeats; for example, (INTER, null, INTER) keeps one INTER and one
            // matching cruiser station.
            if (!this.refStations.contains(refStation) && refStation != null) {
                this.refStations.add(refStation);
                cruiserStations.add(refStation.cruiserStation);
            }
        }
    }
}
