/*
 * Holds one event resource read from an API response. Gson fills its plain attributes as fields,
 * and its station and show are looked up in the response's included set only when asked for. Use
 * buildFromResponse, or call setIncluded, before getStation or getShow, since both go through
 * CruiserResource.getRelated and read null without an included set.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;
import com.talviren.android.cruiserapi.publicapi.model.Event;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Station;

/**
 * Event resource of the API (JSON:API type "events"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserEvent extends CruiserResource implements Event {

    public static final String TYPE = "events";

    /**
     * The Event of a single-item response.
     *
     * @throws CruiserDataException when the response holds no events
     */
    public static CruiserEvent buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response and a response with null data both fall through to the exception, so
        // callers get one failure for every missing case.
        CruiserEvent item = response == null || response.data == null ? null : response.data.events;
        if (item == null) {
            throw new CruiserDataException("CruiserEvent buildFromResponse error", null, null);
        }
        // Ties the event to the response's included resources. If the response had no included
        // member, this sets null and getStation and getShow return null.
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    private String standFirst;
    private String path;
    private String mainImage;
    private String place;
    private String bodyMarkdown;
    /**
     * Start and end times are passed through as the API's numbers with no unit conversion, and are
     * null when the attribute is absent.
     */
    private Long startTime;
    private Long endTime;
    private Embeds embeds;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getStandFirst() {
        return standFirst;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getMainImage() {
        return mainImage;
    }

    @Override
    public String getPlace() {
        return place;
    }

    @Override
    public String getBodyMarkdown() {
        return bodyMarkdown;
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
    public Embeds getEmbeds() {
        return embeds;
    }

    @Override
    public Station getStation() {
        // Null when the relationship is missing, is JSON null, or names a station the response did
        // not include.
        return getRelated("station");
    }

    @Override
    public Show getShow() {
        return getRelated("show");
    }
}
