/*
 * Read-only view of a programme. It has texts (title, short title, standfirst, markdown body),
 * airtime, kind, type, images, embeds, connections, a podcast, and linked people, station and
 * taxonomies. getShow returns another Show and getHasSerie is a nullable Boolean, so a series and
 * its parent programme share this one type.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * A programme (or a series of a programme).
 */
public interface Show extends Actuality {
    String getId();

    String getAirtime();

    String getBodyMarkdown();

    String getBusinessReference();

    List<Connection> getConnections();

    Embeds getEmbeds();

    Boolean getHasSerie();

    String getKind();

    String getMainImage();

    String getPath();

    String getTalvirenCategory();

    String getShortTitle();

    String getStandfirst();

    String getTitle();

    String getType();

    List<Visual> getVisuals();

    List<Personality> getAuthors();

    Podcast getPodcast();

    List<Personality> getProducers();

    Show getShow();

    List<Personality> getStaffs();

    Station getStation();

    List<Taxonomy> getTags();

    List<Taxonomy> getThemes();
}
