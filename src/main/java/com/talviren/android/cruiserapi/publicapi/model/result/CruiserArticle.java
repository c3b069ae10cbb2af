/*
 * Implements Article over API data. Plain attributes live in private fields read by simple
 * getters, while every relationship getter (authors, themes, subthemes, tags, station) asks the
 * CruiserResource base by relationship name. getId is not declared here, so it comes from that
 * base class. buildFromResponse is the entry point for a single-article response: it takes the
 * article out of the response's data and passes the response's included resources to it with
 * setIncluded. The relationship getters resolve against those included resources.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Article;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;
import com.talviren.android.cruiserapi.publicapi.model.MainResource;
import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy;
import com.talviren.android.cruiserapi.publicapi.model.Visual;
import java.util.List;

/**
 * Article resource of the API (JSON:API type "articles"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserArticle extends CruiserResource implements Article {

    /**
     * Must be the exact type text of article resources, since CruiserDataItem.classOf switches on
     * this constant to pick this class.
     */
    public static final String TYPE = "articles";

    /**
     * The Article of a single-item response.
     *
     * @throws CruiserDataException when the response holds no articles
     */
    public static CruiserArticle buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // A null response, null data, or data holding another type all leave item null and lead to
        // the same exception; e.g. a diffusions payload gives data.articles == null.
        CruiserArticle item = response == null || response.data == null ? null : response.data.articles;
        if (item == null) {
            // No cause and no HTTP code are known here, so both are null; CruiserDataException
            // always marks itself as not a network error.
            throw new CruiserDataException("CruiserArticle buildFromResponse error", null, null);
        }
        // The included resources are attached before returning, so relationship getters on the
        // result can find their targets.
        item.setIncluded(response.included);
        return item;
    }

    private String title;
    private String standFirst;
    private String bodyMarkdown;
    private String path;
    private String mainImage;
    private String mainImageCopyright;
    private String type;
    private Long createdTime;
    private Long manuallyUpdatedTime;
    private Embeds embeds;
    private MainResource mainResource;
    private List<Visual> visuals;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getStandFirst() {
        return standFirst;
    }

    @Override
    public String getBodyMarkdown() {
        return bodyMarkdown;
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
    public String getMainImageCopyright() {
        return mainImageCopyright;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Long getCreatedTime() {
        return createdTime;
    }

    @Override
    public Long getManuallyUpdatedTime() {
        return manuallyUpdatedTime;
    }

    @Override
    public Embeds getEmbeds() {
        return embeds;
    }

    @Override
    public MainResource getMainResource() {
        return mainResource;
    }

    @Override
    public List<Visual> getVisuals() {
        return visuals;
    }

    /**
     * Relationship getters read no fields. Each passes a key string to the base class, so the key
     * must match the relationship name used in the response.
     */
    @Override
    public List<Personality> getAuthors() {
        return getRelatedList("authors");
    }

    @Override
    public List<Taxonomy> getThemes() {
        return getRelatedList("themes");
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
    public Station getStation() {
        return getRelated("station");
    }
}
