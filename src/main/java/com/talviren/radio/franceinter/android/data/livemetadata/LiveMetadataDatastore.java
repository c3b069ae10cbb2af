/*
 * Supplies the current live metadata as a CruiserLiveResponse and reports failure through
 * DataException.
 */
package com.talviren.radio.franceinter.android.data.livemetadata;

import com.talviren.live_api.model.CruiserLiveResponse;
import com.talviren.radio.franceinter.android.data.exception.DataException;

public interface LiveMetadataDatastore {
    CruiserLiveResponse getLiveMetadata() throws DataException;
}
