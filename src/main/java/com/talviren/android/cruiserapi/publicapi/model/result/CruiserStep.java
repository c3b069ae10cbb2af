/*
 * Holds one step resource of a response. Six attribute fields are read through plain getters, and
 * six relationship getters look up the station, show, diffusion, track, parent step and child
 * steps by key through the CruiserResource base. buildFromResponse takes the steps slot from a
 * single-item response and calls setIncluded with that response's included section before
 * returning it. The step therefore reaches the caller already tied to the section its
 * relationships are resolved from. Children come back as a list and the parent as a single step,
 * so a step tree can be walked down or up.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.android.cruiserapi.publicapi.model.Track;
import java.util.List;

/**
 * Step resource of the API (JSON:API type "steps"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserStep extends CruiserResource implements Step {

    public static final String TYPE = "steps";

    /**
     * The Step of a single-item response.
     *
     * @throws CruiserDataException when the response holds no steps
     */
    public static CruiserStep buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response, null data and an empty steps slot all leave item null, so each ends in
        // the one exception below rather than in a NullPointerException.
        CruiserStep item = response == null || response.data == null ? null : response.data.steps;
        if (item == null) {
            throw new CruiserDataException("CruiserStep buildFromResponse error", null, null);
        }
        // The included section is attached even when it is null; it is passed on exactly as the
        // response holds it.
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    private Long startTime;
    private Long endTime;
    private Integer depth;
    private String embedType;
    private String imageId;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Long getStartTime() {
        return startTime;
    }

    @Override
    public Long getEndTime() {
        return endTime;
    }

    @Override
    public Integer getDepth() {
        return depth;
    }

    @Override
    public String getEmbedType() {
        return embedType;
    }

    @Override
    public String getImageId() {
        return imageId;
    }

    @Override
    public Station getStation() {
        // Each key must match the relationship name in the response exactly, hyphens included, as
        // getRelated and getRelatedList look it up as written.
        return getRelated("station");
    }

    @Override
    public Show getShow() {
        return getRelated("show");
    }

    @Override
    public Diffusion getDiffusion() {
        return getRelated("diffusion");
    }

    @Override
    public Track getTrack() {
        return getRelated("track");
    }

    @Override
    public List<Step> getChildrenSteps() {
        return getRelatedList("children-steps");
    }

    @Override
    public Step getParentStep() {
        return getRelated("parent-step");
    }
}
