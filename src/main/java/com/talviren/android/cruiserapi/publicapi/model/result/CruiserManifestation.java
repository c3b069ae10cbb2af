/*
 * Holds one manifestation resource. Its URL, media type, boolean flags, duration and date are read
 * from the JSON attributes, and its diffusion is resolved from the response's included set when
 * asked.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.Manifestation;

/**
 * Manifestation resource of the API (JSON:API type "manifestations"): its attributes, and its relationships resolved
 * from the included resources of the response.
 */
public class CruiserManifestation extends CruiserResource implements Manifestation {

    public static final String TYPE = "manifestations";

    /**
     * The Manifestation of a single-item response.
     *
     * @throws CruiserDataException when the response holds no manifestations
     */
    public static CruiserManifestation buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
        // Fails with CruiserDataException when the response or its data is null, or the data holds
        // no manifestation.
        CruiserManifestation item = response == null || response.data == null ? null : response.data.manifestations;
        if (item == null) {
            throw new CruiserDataException("CruiserManifestation buildFromResponse error", null, null);
        }
        item.setIncluded(response.included);
        return item;
    }

    private String url;
    /**
     * Filled from an attribute named "type", not from the JSON:API resource type, because
     * CruiserResource.fromJson copies only attributes, id and relationships into the object Gson
     * reads.
     */
    private String type;
    private String mediaType;
    /**
     * principal and isPrincipal map two separate attributes; neither is derived from the other,
     * and each is null when its attribute is absent.
     */
    private Boolean principal;
    private Boolean isPrincipal;
    private Boolean isDeleted;
    private Boolean isStreamable;
    private Boolean isDownloadable;
    private Boolean isMainPodcast;
    /**
     * Duration and date are passed through as the API's numbers with no unit conversion, and are
     * null when absent.
     */
    private Long duration;
    private Long date;
    private String magnetothequeId;
    private String mediaPreview;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getMediaType() {
        return mediaType;
    }

    @Override
    public Boolean getPrincipal() {
        return principal;
    }

    @Override
    public Boolean getIsPrincipal() {
        return isPrincipal;
    }

    @Override
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    @Override
    public Boolean getIsStreamable() {
        return isStreamable;
    }

    @Override
    public Boolean getIsDownloadable() {
        return isDownloadable;
    }

    @Override
    public Boolean getIsMainPodcast() {
        return isMainPodcast;
    }

    @Override
    public Long getDuration() {
        return duration;
    }

    @Override
    public Long getDate() {
        return date;
    }

    @Override
    public String getMagnetothequeId() {
        return magnetothequeId;
    }

    @Override
    public String getMediaPreview() {
        return mediaPreview;
    }

    @Override
    public Diffusion getDiffusion() {
        // Null when the manifestation has no diffusion relationship, or the diffusion was not
        // included.
        return getRelated("diffusion");
    }
}
