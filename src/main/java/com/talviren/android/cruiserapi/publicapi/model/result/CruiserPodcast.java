/*
 * Holds one podcast resource. Title, RSS value and image list come from the JSON attributes, and
 * its show and station are looked up in the response's included set on each call.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.EmbedImage;
import com.talviren.android.cruiserapi.publicapi.model.Podcast;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import java.util.List;

/**
 * Podcast resource of the API (JSON:API type "podcasts"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserPodcast extends CruiserResource implements Podcast {

    public static final String TYPE = "podcasts";

    /**
     * The Podcast of a single-item response.
     *
     * @throws CruiserDataException when the response holds no podcasts
     */
    public static CruiserPodcast buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response or data, or data without a podcast, ends in CruiserDataException.
        CruiserPodcast item = response == null || response.data == null ? null : response.data.podcasts;
        if (item == null) {
            throw new CruiserDataException("CruiserPodcast buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    private String rss;
    /**
     * Gson fills this from the images attribute, and it is null when the attribute is absent.
     */
    private List<EmbedImage> images;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getRss() {
        return rss;
    }

    @Override
    public List<EmbedImage> getImages() {
        return images;
    }

    @Override
    public Show getShow() {
        // Null when the podcast has no show relationship, the relationship is JSON null, or the
        // show was not included.
        return getRelated("show");
    }

    @Override
    public Station getStation() {
        return getRelated("station");
    }
}
