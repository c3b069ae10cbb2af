/*
 * Holds one video of the video feed as Jackson reads it: id, title, playable address, thumbnail
 * path, source type and publication time. Each value comes from the snake_case key named in its
 * @JsonProperty and lands in a camelCase field. Every value stays a raw string, the publication
 * time included, and is null when its key is missing.
 */
package fr.talviren.library.donnee.dto.wsresponse.video;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A video of the video feed.
 */
public class VideoDto {

    @JsonProperty("id")
    private String id;

    @JsonProperty("title")
    private String title;

    /**
     * Unlike VideoLiveDto, this type reads a url key and a publication_time key.
     */
    @JsonProperty("url")
    private String url;

    @JsonProperty("thumbnail_path")
    private String thumbnailPath;

    @JsonProperty("source_type")
    private String sourceType;

    @JsonProperty("publication_time")
    private String publicationTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getPublicationTime() {
        return publicationTime;
    }

    public void setPublicationTime(String publicationTime) {
        this.publicationTime = publicationTime;
    }
}
