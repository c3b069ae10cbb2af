/*
 * Holds one show resource. Many text, flag and list attributes are plain fields filled by Gson,
 * while its people, podcast, related show, station and taxonomies are resolved from the response's
 * included set on each call. The list getters return null when the relationship is missing, and
 * otherwise a list without the entries that were not included.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Connection;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;
import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.android.cruiserapi.publicapi.model.Podcast;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy;
import com.talviren.android.cruiserapi.publicapi.model.Visual;
import java.util.List;

/**
 * Show resource of the API (JSON:API type "shows"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserShow extends CruiserResource implements Show {

    public static final String TYPE = "shows";

    /**
     * The Show of a single-item response.
     *
     * @throws CruiserDataException when the response holds no shows
     */
    public static CruiserShow buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // Throws CruiserDataException for a null response, null data, or data without a show.
        CruiserShow item = response == null || response.data == null ? null : response.data.shows;
        if (item == null) {
            throw new CruiserDataException("CruiserShow buildFromResponse error", null, null);
        }
        // Without this step, every relationship getter below returns null or an empty list.
        item.setIncluded(response.included);
        return item;
    }

    private String airtime;
    private String bodyMarkdown;
    private String businessReference;
    /**
     * Connections and visuals are attribute lists that Gson reads into their element types. They
     * are not relationships, so they need no included set.
     */
    private List<Connection> connections;
    private Embeds embeds;
    private Boolean hasSerie;
    private String kind;
    private String mainImage;
    private String path;
    private String talvirenCategory;
    private String shortTitle;
    private String standfirst;
    private String title;
    /**
     * Read from an attribute called "type", not from the JSON:API resource type, which fromJson
     * does not copy.
     */
    private String type;
    private List<Visual> visuals;

    @Override
    public String getAirtime() {
        return airtime;
    }

    @Override
    public String getBodyMarkdown() {
        return bodyMarkdown;
    }

    @Override
    public String getBusinessReference() {
        return businessReference;
    }

    @Override
    public List<Connection> getConnections() {
        return connections;
    }

    @Override
    public Embeds getEmbeds() {
        return embeds;
    }

    @Override
    public Boolean getHasSerie() {
        return hasSerie;
    }

    @Override
    public String getKind() {
        return kind;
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
    public String getTalvirenCategory() {
        return talvirenCategory;
    }

    @Override
    public String getShortTitle() {
        return shortTitle;
    }

    @Override
    public String getStandfirst() {
        return standfirst;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public List<Visual> getVisuals() {
        return visuals;
    }

    @Override
    public List<Personality> getAuthors() {
        // Authors, producers and staffs are separate relationships. Each list keeps relationship
        // order and drops personalities that were not included.
        return getRelatedList("authors");
    }

    @Override
    public Podcast getPodcast() {
        return getRelated("podcast");
    }

    @Override
    public List<Personality> getProducers() {
        return getRelatedList("producers");
    }

    @Override
    public Show getShow() {
        // Reads the relationship named show, which is separate from this resource itself; null
        // when that relationship is absent or not included.
        return getRelated("show");
    }

    @Override
    public List<Personality> getStaffs() {
        return getRelatedList("staffs");
    }

    @Override
    public Station getStation() {
        return getRelated("station");
    }

    @Override
    public List<Taxonomy> getTags() {
        // Tags and themes both resolve to taxonomies. Each is null only when the show lacks that
        // relationship, and otherwise a possibly empty list.
        return getRelatedList("tags");
    }

    @Override
    public List<Taxonomy> getThemes() {
        return getRelatedList("themes");
    }
}
