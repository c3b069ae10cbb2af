/*
 * Read-only podcast: id, title, RSS feed, images, and its show and station.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * The podcast feed of a show.
 */
public interface Podcast {
    String getId();

    String getTitle();

    String getRss();

    List<EmbedImage> getImages();

    Show getShow();

    Station getStation();
}
