/*
 * Read-only person: full name, first and last name, role and main image.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * A person: producer, author, guest, staff.
 */
public interface Personality {
    String getId();

    String getName();

    String getFirstName();

    String getLastName();

    String getRole();

    String getMainImage();
}
