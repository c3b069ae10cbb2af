/*
 * Read-only station: titles, live rule, image, path, streams and visuals, plus parent and child
 * stations that form a tree.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * A radio station and its streams.
 */
public interface Station {
    String getId();

    String getTitle();

    String getShortName();

    String getLiveRule();

    String getMainImage();

    String getPath();

    List<Stream> getStreams();

    List<Visual> getVisuals();

    Station getParentStation();

    List<Station> getChildStations();
}
