/*
 * Stand-in for the link-preview library (not served by any registry): what a page says about
 * itself (title, description, images), with the url asked for and the one it ended at.
 */
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

public class SourceContent {

    private String url = "";
    private String finalUrl = "";
    private String title = "";
    private String description = "";
    private final List<String> images = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }
}
