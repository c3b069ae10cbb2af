/*
 * Getter-only holder for a third-party embed: its type, provider url, thumbnail url, the embed's
 * html markup and its own url; every field is a String that may be null.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * A third-party embed (video, post, web page) of a body, with its preview.
 */
public class EmbedOther {

    private String type;
    private String providerUrl;
    private String thumbnailUrl;
    private String html;
    private String url;

    public String getType() {
        return type;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getHtml() {
        return html;
    }

    public String getUrl() {
        return url;
    }
}
