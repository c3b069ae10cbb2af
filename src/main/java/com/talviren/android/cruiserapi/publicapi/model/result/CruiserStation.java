/*
 * Holds one station resource. Title, short name, liveRule, image, path, streams and visuals are
 * plain attribute fields, and its parent and child stations are resolved from the response's
 * included set.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Stream;
import com.talviren.android.cruiserapi.publicapi.model.Visual;
import java.util.List;

/**
 * Station resource of the API (JSON:API type "stations"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserStation extends CruiserResource implements Station {

    public static final String TYPE = "stations";

    /**
     * The Station of a single-item response.
     *
     * @throws CruiserDataException when the response holds no stations
     */
    public static CruiserStation buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response or data, or data without a station, ends in CruiserDataException.
        CruiserStation item = response == null || response.data == null ? null : response.data.stations;
        if (item == null) {
            throw new CruiserDataException("CruiserStation buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    private String shortName;
    private String liveRule;
    private String mainImage;
    private String path;
    /**
     * Streams and visuals are attribute lists, not relationships, so they are available even
     * without an included set.
     */
    private List<Stream> streams;
    private List<Visual> visuals;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getLiveRule() {
        return liveRule;
    }

    @Override
    public String getMainImage() {
        return mainImage;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public List<Stream> getStreams() {
        return streams;
    }

    @Override
    public List<Visual> getVisuals() {
        return visuals;
    }

    @Override
    public Station getParentStation() {
        // Null when the station has no parentStation relationship, the relationship is JSON null,
        // or the parent was not included.
        return getRelated("parentStation");
    }

    @Override
    public List<Station> getChildStations() {
        // Child stations found through CruiserIncluded.find carry the same included set, so their
        // own parent and children resolve too.
        return getRelatedList("childStations");
    }
}
