/*
 * Read-only result of resolving a path value to a resource type and uuid.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * What a web path points at: the type (diffusions, shows, articles...) and uuid of the resource found at the path value.
 */
public interface Path {
    String getId();

    String getType();

    String getUuid();

    String getValue();
}
