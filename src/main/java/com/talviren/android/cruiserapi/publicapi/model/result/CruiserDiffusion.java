/*
 * Implements Diffusion over API data in the same way as CruiserArticle. Attributes sit in private
 * fields with plain getters, relationship getters ask the CruiserResource base by relationship
 * name, and getId comes from that base. buildFromResponse takes the diffusion out of a single-item
 * response and attaches the response's included resources. The relationship getters resolve
 * manifestations, show, series, station, steps, people and taxonomies against those resources.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Connection;
import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;
import com.talviren.android.cruiserapi.publicapi.model.Manifestation;
import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy;
import com.talviren.android.cruiserapi.publicapi.model.Visual;
import java.util.List;

/**
 * Diffusion resource of the API (JSON:API type "diffusions"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserDiffusion extends CruiserResource implements Diffusion {

    /**
     * CruiserDataItem.classOf switches on this constant, so it must be the exact type text of
     * diffusion resources.
     */
    public static final String TYPE = "diffusions";

    /**
     * The Diffusion of a single-item response.
     *
     * @throws CruiserDataException when the response holds no diffusions
     */
    public static CruiserDiffusion buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // Any missing level gives null: e.g. a response whose data is an article has diffusions ==
        // null, so the exception below is thrown.
        CruiserDiffusion item = response == null || response.data == null ? null : response.data.diffusions;
        if (item == null) {
            // Both cause and HTTP code are unknown at this point, so both are passed as null.
            throw new CruiserDataException("CruiserDiffusion buildFromResponse error", null, null);
        }
        // Attaches the included resources so getShow, getManifestations and the other relationship
        // getters can find their targets.
        item.setIncluded(response.included);
        return item;
    }

    private String magnetothequeId;
    private String type;
    /**
     * Start and end times are boxed Longs, so an absent value is null rather than zero, and
     * unboxing it throws.
     */
    private Long startTime;
    private Long endTime;
    private String bodyMarkdown;
    private String businessReference;
    private List<Connection> connections;
    private Long createdTime;
    private Embeds embeds;
    /**
     * Boxed Boolean: it is null when absent, so using it directly as a condition would throw on
     * unboxing.
     */
    private Boolean isMea;
    private String mainImage;
    private String path;
    private String shortTitle;
    /**
     * The field is spelled standfirst here while Article uses standFirst; each getter name follows
     * its own interface.
     */
    private String standfirst;
    private String title;
    private List<Visual> visuals;

    @Override
    public String getMagnetothequeId() {
        return magnetothequeId;
    }

    @Override
    public String getType() {
        return type;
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
    public Long getCreatedTime() {
        return createdTime;
    }

    @Override
    public Embeds getEmbeds() {
        return embeds;
    }

    @Override
    public Boolean getIsMea() {
        return isMea;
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
    public List<Visual> getVisuals() {
        return visuals;
    }

    /**
     * Each relationship getter only passes a key string to the base class. The base lookup decides
     * what comes back when the relationship is absent.
     */
    @Override
    public List<Manifestation> getManifestations() {
        return getRelatedList("manifestations");
    }

    @Override
    public Show getShow() {
        return getRelated("show");
    }

    @Override
    public List<Personality> getAuthors() {
        return getRelatedList("authors");
    }

    @Override
    public List<Personality> getGuests() {
        return getRelatedList("guests");
    }

    @Override
    public List<Personality> getProducers() {
        return getRelatedList("producers");
    }

    /**
     * The method name says serie but the relationship key is series; the key, not the method name,
     * must match the response.
     */
    @Override
    public Show getSerie() {
        return getRelated("series");
    }

    @Override
    public Station getStation() {
        return getRelated("station");
    }

    @Override
    public List<Step> getSteps() {
        return getRelatedList("steps");
    }

    @Override
    public List<Taxonomy> getSubthemes() {
        return getRelatedList("subthemes");
    }

    @Override
    public List<Taxonomy> getTags() {
        return getRelatedList("tags");
    }

    @Override
    public List<Taxonomy> getThemes() {
        return getRelatedList("themes");
    }
}
