/*
 * Holds one taxonomy resource with its name, path and kind, read through plain getters.
 * buildFromResponse takes the taxonomies slot from a single-item response and attaches that
 * response's included section before returning it.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy;

/**
 * Taxonomy resource of the API (JSON:API type "taxonomies"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserTaxonomy extends CruiserResource implements Taxonomy {

    public static final String TYPE = "taxonomies";

    /**
     * The Taxonomy of a single-item response.
     *
     * @throws CruiserDataException when the response holds no taxonomies
     */
    public static CruiserTaxonomy buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response, null data or an empty taxonomies slot all give null here, and so lead
        // to the exception below.
        CruiserTaxonomy item = response == null || response.data == null ? null : response.data.taxonomies;
        if (item == null) {
            throw new CruiserDataException("CruiserTaxonomy buildFromResponse error", null, null);
        }
        // The included section is handed over even when null, though this class has no
        // relationship getters of its own.
        item.setIncluded(response.included);
        return item;
    }

    private String name;
    private String path;
    private String kind;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getKind() {
        return kind;
    }
}
