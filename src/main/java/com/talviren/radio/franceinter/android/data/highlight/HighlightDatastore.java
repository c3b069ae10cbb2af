/*
 * Contract for fetching the Highlight of a live by its id, reporting failures as DataException.
 */
package com.talviren.radio.franceinter.android.data.highlight;

import com.talviren.android.cruiserapi.publicapi.model.Highlight;
import com.talviren.radio.franceinter.android.data.exception.DataException;

public interface HighlightDatastore {
  Highlight getHighlight(String liveId) throws DataException;
}
