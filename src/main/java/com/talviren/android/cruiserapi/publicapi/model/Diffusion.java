/*
 * Read-only view of one broadcast: start and end times as Longs, markdown body and embeds, images,
 * its audio manifestations, and links to its show, series, station, steps, people and taxonomies.
 * CruiserDiffusion implements it. getSerie returns a Show, so a series is modelled with the same
 * type as a programme.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * A broadcast of a show (an episode), with its audio manifestations.
 */
public interface Diffusion extends Actuality {
    String getId();

    String getMagnetothequeId();

    String getType();

    Long getStartTime();

    Long getEndTime();

    String getBodyMarkdown();

    String getBusinessReference();

    List<Connection> getConnections();

    Long getCreatedTime();

    Embeds getEmbeds();

    Boolean getIsMea();

    String getMainImage();

    String getPath();

    String getShortTitle();

    String getStandfirst();

    String getTitle();

    List<Visual> getVisuals();

    List<Manifestation> getManifestations();

    Show getShow();

    List<Personality> getAuthors();

    List<Personality> getGuests();

    List<Personality> getProducers();

    Show getSerie();

    Station getStation();

    List<Step> getSteps();

    List<Taxonomy> getSubthemes();

    List<Taxonomy> getTags();

    List<Taxonomy> getThemes();
}
