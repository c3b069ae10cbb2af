/*
 * Holds one article as Jackson reads it from the web services' JSON, with its nested media as
 * MediaDto. The annotations rename snake_case keys onto camelCase fields, and keys that are absent
 * leave their fields null, lists included, so callers must check before iterating. idBase is the
 * only field without a key annotation.
 */
package fr.talviren.library.donnee.dto.wsresponse.article;

import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import org.codehaus.jackson.annotate.JsonProperty;

import java.util.List;

/**
 * An article of the web services' feeds.
 */
public class ArticleDto {

    /**
     * Not renamed by any annotation; with its public accessors, Jackson binds it under the plain
     * name idBase if that key appears.
     */
    private Long idBase;

    /**
     * The JSON id, a Long, goes here; it has the same type as BroadcastDetail's identifiant.
     */
    @JsonProperty("id")
    private Long identifiant;

    @JsonProperty("title")
    private String title;

    @JsonProperty("subtitle")
    private String subtitle;

    @JsonProperty("body")
    private String body;

    @JsonProperty("author")
    private String author;

    /**
     * Both times stay as the raw JSON strings; nothing here parses or compares them.
     */
    @JsonProperty("publication_time")
    private String publicationTime;

    @JsonProperty("modification_time")
    private String modificationTime;

    @JsonProperty("image_path")
    private String imagePath;

    @JsonProperty("web_url")
    private String webUrl;

    /**
     * Stored as the JSON gives it; nothing here resolves it against a base address.
     */
    @JsonProperty("rel_audio_url")
    private String relAudioUrl;

    @JsonProperty("external_url")
    private String externalUrl;

    /**
     * The JSON key type is held as typeArticle, free text not checked here.
     */
    @JsonProperty("type")
    private String typeArticle;

    /**
     * Boolean objects: an article without these keys has null, not false, so unboxing them in a
     * test throws NullPointerException.
     */
    @JsonProperty("breaking_news")
    private Boolean breakingNews;

    @JsonProperty("real_time")
    private Boolean realTime;

    /**
     * Kept in JSON order; null when the key is missing.
     */
    @JsonProperty("categories")
    private List<String> categories;

    /**
     * Nested media entries, each read as a MediaDto; null when the key is missing and empty when
     * the JSON array is empty.
     */
    @JsonProperty("media")
    private List<MediaDto> media;

    public Long getIdBase() {
        return idBase;
    }

    public void setIdBase(Long idBase) {
        this.idBase = idBase;
    }

    public Long getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(Long identifiant) {
        this.identifiant = identifiant;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublicationTime() {
        return publicationTime;
    }

    public void setPublicationTime(String publicationTime) {
        this.publicationTime = publicationTime;
    }

    public String getModificationTime() {
        return modificationTime;
    }

    public void setModificationTime(String modificationTime) {
        this.modificationTime = modificationTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getRelAudioUrl() {
        return relAudioUrl;
    }

    public void setRelAudioUrl(String relAudioUrl) {
        this.relAudioUrl = relAudioUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getTypeArticle() {
        return typeArticle;
    }

    public void setTypeArticle(String typeArticle) {
        this.typeArticle = typeArticle;
    }

    public Boolean getBreakingNews() {
        return breakingNews;
    }

    public void setBreakingNews(Boolean breakingNews) {
        this.breakingNews = breakingNews;
    }

    public Boolean getRealTime() {
        return realTime;
    }

    public void setRealTime(Boolean realTime) {
        this.realTime = realTime;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<MediaDto> getMedia() {
        return media;
    }

    public void setMedia(List<MediaDto> media) {
        this.media = media;
    }
}
