/*
 * Holds one track resource's attributes and returns them through getters, with the artist list
 * exposed under the Personality interface. buildFromResponse takes the tracks slot of a
 * single-item response and attaches the response's included section before returning it.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.EmbedImage;
import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.android.cruiserapi.publicapi.model.Track;
import java.util.ArrayList;
import java.util.List;

/**
 * Track resource of the API (JSON:API type "tracks"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserTrack extends CruiserResource implements Track {

    public static final String TYPE = "tracks";

    /**
     * The Track of a single-item response.
     *
     * @throws CruiserDataException when the response holds no tracks
     */
    public static CruiserTrack buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // Any missing link among response, data and tracks gives null here, and so the exception
        // below.
        CruiserTrack item = response == null || response.data == null ? null : response.data.tracks;
        if (item == null) {
            throw new CruiserDataException("CruiserTrack buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    private String mainArtistName;
    private List<CruiserPersonality> artists;
    private String albumTitle;
    private Integer productionDate;
    private String label;
    private List<EmbedImage> images;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMainArtistName() {
        return mainArtistName;
    }

    @Override
    public List<Personality> getArtists() {
        // Copying into a new list is what turns List<CruiserPersonality> into List<Personality>,
        // which Java generics will not cast directly. Callers therefore get their own list, and a
        // null field stays null instead of becoming empty.
        return artists == null ? null : new ArrayList<Personality>(artists);
    }

    @Override
    public String getAlbumTitle() {
        return albumTitle;
    }

    @Override
    public Integer getProductionDate() {
        return productionDate;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public List<EmbedImage> getImages() {
        // Unlike getArtists, this returns the stored list itself with no copy.
        return images;
    }
}
