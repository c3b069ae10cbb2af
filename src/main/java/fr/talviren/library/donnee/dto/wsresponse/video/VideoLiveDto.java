/*
 * Holds the live video entry of the configuration as Jackson reads it: id, title, thumbnail path
 * and source type, each from the key in its @JsonProperty. Unlike VideoDto it has no url or
 * publication_time key. All four values are strings and are null when their keys are missing.
 */
package fr.talviren.library.donnee.dto.wsresponse.video;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The live video of the configuration.
 */
public class VideoLiveDto {

    @JsonProperty("id")
    private String id;

    @JsonProperty("title")
    private String title;

    @JsonProperty("thumbnail_path")
    private String thumbnailPath;

    @JsonProperty("source_type")
    private String sourceType;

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
}
