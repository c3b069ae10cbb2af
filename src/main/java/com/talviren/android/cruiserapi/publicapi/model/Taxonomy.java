/*
 * Read-only theme or tag: its id, name, path and kind.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * A theme or a tag.
 */
public interface Taxonomy {
    String getId();

    String getName();

    String getPath();

    String getKind();
}
