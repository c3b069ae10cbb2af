/*
 * Holds one highlight resource. Title and kind come straight from the JSON attributes, while its
 * elements and station are resolved from the response's included set on each call.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Highlight;
import com.talviren.android.cruiserapi.publicapi.model.HighlightElement;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import java.util.List;

/**
 * Highlight resource of the API (JSON:API type "highlights"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserHighlight extends CruiserResource implements Highlight {

    public static final String TYPE = "highlights";

    /**
     * The Highlight of a single-item response.
     *
     * @throws CruiserDataException when the response holds no highlights
     */
    public static CruiserHighlight buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // Same guard as the other resource classes: a null response or null data ends in
        // CruiserDataException.
        CruiserHighlight item = response == null || response.data == null ? null : response.data.highlights;
        if (item == null) {
            throw new CruiserDataException("CruiserHighlight buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    private String kind;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getKind() {
        return kind;
    }

    @Override
    public List<HighlightElement> getHighlightElements() {
        // Builds a new list on each call, in relationship order, leaving out elements that were
        // not included. It is null only when the highlight has no highlightElements relationship
        // at all.
        return getRelatedList("highlightElements");
    }

    @Override
    public Station getStation() {
        return getRelated("station");
    }
}
