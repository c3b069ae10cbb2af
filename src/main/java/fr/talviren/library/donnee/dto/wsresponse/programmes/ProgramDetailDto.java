/*
 * Describes one program received from the web services: identifier, categories, title, speaker,
 * summary, schedule, links, image path and podcast details. Jackson fills the annotated fields
 * through the no-argument constructor, while idBase and favoris carry no annotation and are set
 * through their setters or the two display constructors. The categories list holds category
 * identifiers as strings, which ProgramDetailListDto.filterByCategoryId compares against.
 */
package fr.talviren.library.donnee.dto.wsresponse.programmes;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Objet contenant les Programme venant des WebServices
 *
 */
public class ProgramDetailDto {
    @JsonProperty("categories")
    private List<String> categories;
    /**
     * Public and unannotated, and separate from identifiant, which holds the "id" value from the
     * JSON.
     */
    public Long idBase;

    @JsonProperty("id")
    public Long identifiant;

    @JsonProperty("modification_time")
    private String modifcationTime;


    @JsonProperty("podcast")
    private PodcastInfoDto podcast;
    @JsonProperty("schedule")
    private String schedule;


    @JsonProperty("summary")
    private String summary;

    @JsonProperty("twitter_name")
    private String twitterName;

    @JsonProperty("web_url")
    private String webUrl;
    @JsonProperty("title")
    private String title;

    @JsonProperty("speaker")
    private String speaker;


    @JsonProperty("type")
    private String type;
    @JsonProperty("image_path")
    private String imagePath;
    /**
     * Kept as a Boolean so it can be null; isFavoris turns null into false.
     */
    private Boolean favoris;


    /**
     * Constructeur pour la désérialisation des appels webService.
     */
    public ProgramDetailDto() {
    }


    /**
     * Builds a program from display fields only, leaving identifiant, categories, type and the
     * other fields null. The boolean argument is autoboxed, so favoris is non-null right after
     * construction.
     */
    public ProgramDetailDto(String title, String speaker, String imagePath, boolean favorite) {
        this.title = title;
        this.speaker = speaker;
        this.imagePath = imagePath;
        this.favoris = favorite;
    }

    /**
     * Returns false when favoris was never set or was set to null, so callers can unbox the result
     * without a NullPointerException; after the no-argument constructor, for example, it returns
     * false.
     */
    public Boolean isFavoris() {
        return favoris == null ? false : favoris;
    }

    public void setFavoris(Boolean favoris) {
        this.favoris = favoris;
    }

    public Long getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(Long identifiant) {
        this.identifiant = identifiant;
    }


    public String getModifcationTime() {
        return modifcationTime;
    }

    public void setModifcationTime(String modifcationTime) {
        this.modifcationTime = modifcationTime;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getType() {
        return type;
    }

    /**
     * Same as the four-argument constructor, but also sets type.
     */
    public ProgramDetailDto(String title, String speaker, String type, String imagePath, boolean favorite) {
        this.title = title;
        this.speaker = speaker;
        this.type = type;
        this.imagePath = imagePath;
        this.favoris = favorite;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public PodcastInfoDto getPodcast() {
        return podcast;
    }

    public void setPodcast(PodcastInfoDto podcast) {
        this.podcast = podcast;
    }

    public Long getIdBase() {
        return idBase;
    }

    public void setIdBase(Long idBase) {
        this.idBase = idBase;
    }


}
