/*
 * Holds one path resource whose type, uuid and value attributes are plain fields; it has no
 * relationship getters.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Path;

/**
 * Path resource of the API (JSON:API type "paths"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserPath extends CruiserResource implements Path {

    public static final String TYPE = "paths";

    /**
     * The Path of a single-item response.
     *
     * @throws CruiserDataException when the response holds no paths
     */
    public static CruiserPath buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // Throws CruiserDataException for a null response, null data, or data without a path.
        CruiserPath item = response == null || response.data == null ? null : response.data.paths;
        if (item == null) {
            throw new CruiserDataException("CruiserPath buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    /**
     * Comes from the "type" attribute. The JSON:API resource type itself is never copied into the
     * fields by CruiserResource.fromJson, so this is not the resource type.
     */
    private String type;
    private String uuid;
    private String value;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getValue() {
        return value;
    }
}
