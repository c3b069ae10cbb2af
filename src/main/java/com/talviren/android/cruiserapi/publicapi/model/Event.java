/*
 * Read-only view of an event: title, standfirst, place, markdown body, start and end times,
 * embeds, and its station and show.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * A public event of a station.
 */
public interface Event extends Actuality {
    String getId();

    String getTitle();

    String getStandFirst();

    String getPath();

    String getMainImage();

    String getPlace();

    String getBodyMarkdown();

    Long getStartTime();

    Long getEndTime();

    Embeds getEmbeds();

    Station getStation();

    Show getShow();
}
