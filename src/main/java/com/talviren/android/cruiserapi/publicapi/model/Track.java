/*
 * Read-only track: titles, main artist name, artist list, label, images, and production date as a
 * nullable Integer.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * A music track.
 */
public interface Track {
    String getId();

    String getTitle();

    String getMainArtistName();

    List<Personality> getArtists();

    String getAlbumTitle();

    Integer getProductionDate();

    String getLabel();

    List<EmbedImage> getImages();
}
