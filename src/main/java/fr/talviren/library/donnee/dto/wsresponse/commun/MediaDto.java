/*
 * Holds one media item as Jackson reads it from the feed: its string id, type, source type, title,
 * thumbnail path, publication time and its files as ContentDto objects. It can belong to an
 * article or to a broadcast. Both owner links are ignored by Jackson and filled only through their
 * setters, which keeps JSON writing from cycling between MediaDto, BroadcastDto and ContentDto.
 */
package fr.talviren.library.donnee.dto.wsresponse.commun;

import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

import java.util.List;

/**
 * A media (a photo, a video, a sound) of an article or a broadcast of the feeds.
 */
public class MediaDto {

    private Long idBase;

    /**
     * The feed's own identifier, a String, kept separate from the Long idBase that no feed key
     * fills.
     */
    @JsonProperty("id")
    private String id;

    @JsonProperty("type")
    private String type;

    /**
     * Unlike the other DTOs here, this field and its accessors keep the feed's snake_case name,
     * which gives getSource_type and getPublication_time.
     */
    @JsonProperty("source_type")
    private String source_type;

    @JsonProperty("title")
    private String title;

    @JsonProperty("thumbnail_path")
    private String thumbnailPath;

    /**
     * Kept as the raw feed string; nothing here parses it as a time.
     */
    @JsonProperty("publication_time")
    private String publication_time;

    /**
     * Null when the key is missing, and an empty list when the feed sends an empty array.
     */
    @JsonProperty("content")
    private List<ContentDto> content;

    /**
     * Neither owner link is read from JSON. A media parsed from the feed has both links null until
     * setArticleDto or setBroadcastDto is called.
     */
    @JsonIgnore
    private ArticleDto articleDto;

    @JsonIgnore
    private BroadcastDto broadcastDto;

    public Long getIdBase() {
        return idBase;
    }

    public void setIdBase(Long idBase) {
        this.idBase = idBase;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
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

    public String getPublication_time() {
        return publication_time;
    }

    public void setPublication_time(String publication_time) {
        this.publication_time = publication_time;
    }

    public List<ContentDto> getContent() {
        return content;
    }

    public void setContent(List<ContentDto> content) {
        this.content = content;
    }

    public ArticleDto getArticleDto() {
        return articleDto;
    }

    public void setArticleDto(ArticleDto articleDto) {
        this.articleDto = articleDto;
    }

    public BroadcastDto getBroadcastDto() {
        return broadcastDto;
    }

    public void setBroadcastDto(BroadcastDto broadcastDto) {
        this.broadcastDto = broadcastDto;
    }
}
