/*
 * Getter-only pair of a picture's name and the uuid of the image it refers to.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * A named picture of a resource (banner, square visual...), by image id.
 */
public class Visual {

    private String name;
    private String visualUuid;

    public String getName() {
        return name;
    }

    public String getVisualUuid() {
        return visualUuid;
    }
}
