package com.talviren.radio.franceinter.android.domain.livemetadata;

import com.talviren.live_api.model.CruiserLiveResponse;
import com.talviren.radio.franceinter.android.data.exception.DataException;

import java.util.List;

/**
 * Both methods signal failure with DataException rather than an empty result.
 */
public interface LiveMetadataRepository {
  /**
   * Get currently playing program data for the live stations
   */
  CruiserLiveResponse getLiveMetadata() throws DataException;

  /**
   * Get ids of the live shows available in video
   */
  List<String> getAvailableLiveVideoShowIds() throws DataException;
}
