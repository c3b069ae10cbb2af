package com.talviren.android.cruiserapi.publicapi.model;

import java.util.List;

/**
 * An audio embedded in a body, by embed id.
 */
public class EmbedAudio {

    private String type;
    private String version;
    private String title;
    private String copyright;
    private List<Integer> stationIds;
    private String externalType;
    private Long created;
    private String url;
    private EmbedQuery query;

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getCopyright() {
        return copyright;
    }

    public List<Integer> getStationIds() {
        return stationIds;
    }

    public String getExternalType() {
        return externalType;
    }

    public Long getCreated() {
        return created;
    }

    public String getUrl() {
        return url;
    }

    public EmbedQuery getQuery() {
        return query;
    }
}
