/*
 * Holds one personality resource. Name, first and last name, role and main image come straight
 * from the JSON attributes, and no getter here reads relationships.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Personality;

/**
 * Personality resource of the API (JSON:API type "personalities"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserPersonality extends CruiserResource implements Personality {

    public static final String TYPE = "personalities";

    /**
     * The Personality of a single-item response.
     *
     * @throws CruiserDataException when the response holds no personalities
     */
    public static CruiserPersonality buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response, null data, or data without a personality all end in
        // CruiserDataException.
        CruiserPersonality item = response == null || response.data == null ? null : response.data.personalities;
        if (item == null) {
            throw new CruiserDataException("CruiserPersonality buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    /**
     * name, firstName and lastName are separate attributes; nothing here builds one from the
     * others.
     */
    private String name;
    private String firstName;
    private String lastName;
    /**
     * Null when the API sends no role attribute for this personality.
     */
    private String role;
    private String mainImage;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getRole() {
        return role;
    }

    @Override
    public String getMainImage() {
        return mainImage;
    }
}
