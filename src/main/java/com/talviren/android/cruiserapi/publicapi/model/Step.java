/*
 * Read-only grid entry: Long start and end times, an Integer depth, its station, show, diffusion
 * or track, and links both down to child steps and up to its parent step.
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * A slot of the programme grid (depth 1) or a track played in it (depth 2). Times are epoch seconds.
 */
public interface Step {
    String getId();

    String getTitle();

    Long getStartTime();

    Long getEndTime();

    Integer getDepth();

    String getEmbedType();

    String getImageId();

    Station getStation();

    Show getShow();

    Diffusion getDiffusion();

    Track getTrack();

    List<Step> getChildrenSteps();

    Step getParentStep();
}
