package fr.talviren.library.donnee.dto.wsresponse.commun;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One file of a media (an image or a video rendition) of the feeds.
 */
public class ContentDto {

    @JsonProperty("type")
    private String type;

    @JsonProperty("src")
    private String src;

    @JsonProperty("title")
    private String title;

    @JsonProperty("copyright")
    private String copyright;

    /**
     * Integer, not int, so width and height are null when the feed omits them; check them before
     * doing arithmetic.
     */
    @JsonProperty("width")
    private Integer width;

    @JsonProperty("height")
    private Integer height;

    /**
     * Ignored so that serializing a MediaDto, whose content list holds this object, does not
     * recurse back into the media.
     */
    @JsonIgnore
    private MediaDto mediaDto;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public MediaDto getMediaDto() {
        return mediaDto;
    }

    public void setMediaDto(MediaDto mediaDto) {
        this.mediaDto = mediaDto;
    }
}
