package com.talviren.android.cruiserapi.publicapi.model;

/**
 * An image embedded in a body, by embed id.
 */
public class EmbedImage {

    private String type;
    private Integer width;
    private Integer height;
    private String version;
    private String author;
    private String legend;
    private String copyright;
    private String url;
    private EmbedQuery query;

    public String getType() {
        return type;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getVersion() {
        return version;
    }

    public String getAuthor() {
        return author;
    }

    public String getLegend() {
        return legend;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getUrl() {
        return url;
    }

    public EmbedQuery getQuery() {
        return query;
    }
}
