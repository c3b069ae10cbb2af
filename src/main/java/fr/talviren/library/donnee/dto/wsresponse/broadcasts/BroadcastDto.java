/*
 * Holds one broadcast as Jackson 1.x reads it from the web-service JSON. Each annotated field
 * takes the feed key named in its @JsonProperty, so the Java names can differ from the keys.
 * idBase, program and backgroundVirtuel are never read from the feed and change only through their
 * setters. The media list links to MediaDto, whose back-link to the broadcast is ignored by
 * Jackson, so writing a broadcast out as JSON does not loop between the two. All times and the
 * duration stay raw strings, and nothing here parses or checks them.
 */
package fr.talviren.library.donnee.dto.wsresponse.broadcasts;

import fr.talviren.library.donnee.dto.wsresponse.commun.MediaDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailDto;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

import java.util.List;

/**
 * A broadcast (an edition of a programme) of the web services' feeds.
 */
public class BroadcastDto {

    private Long idBase;

    @JsonProperty("id")
    private String identifiant;

    @JsonProperty("program_id")
    private String programId;

    /**
     * The feed key is modification_time, but the field and its accessors spell it modifcation. A
     * search for "modification" finds only this annotation.
     */
    @JsonProperty("modification_time")
    private String modifcationTime;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    @JsonProperty("web_url")
    private String webUrl;

    @JsonProperty("audio_url")
    private String audioUrl;

    @JsonProperty("start_time")
    private String startTime;

    @JsonProperty("duration")
    private String duration;

    @JsonProperty("image_path")
    private String imagePath;

    /**
     * A Boolean rather than a boolean, so a feed without the play key leaves it null instead of
     * false.
     */
    @JsonProperty("play")
    private Boolean play;

    /**
     * Null when the key is absent. Each MediaDto in the list can point back here through its own
     * ignored broadcastDto field.
     */
    @JsonProperty("media")
    private List<MediaDto> media;

    /**
     * Skipped by Jackson in both directions. Only setProgram fills it, so it is null on a freshly
     * parsed broadcast.
     */
    @JsonIgnore
    private ProgramDetailDto program;

    /**
     * Also skipped by Jackson. It starts false on every new instance and becomes null only if
     * setBackgroundVirtuel(null) is called.
     */
    @JsonIgnore
    private Boolean backgroundVirtuel = false;

    public Long getIdBase() {
        return idBase;
    }

    public void setIdBase(Long idBase) {
        this.idBase = idBase;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Boolean getPlay() {
        return play;
    }

    public void setPlay(Boolean play) {
        this.play = play;
    }

    public List<MediaDto> getMedia() {
        return media;
    }

    public void setMedia(List<MediaDto> media) {
        this.media = media;
    }

    public ProgramDetailDto getProgram() {
        return program;
    }

    public void setProgram(ProgramDetailDto program) {
        this.program = program;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it to boolean after
     * setBackgroundVirtuel(null) gets a NullPointerException.
     */
    public Boolean isBackgroundVirtuel() {
        return backgroundVirtuel;
    }

    public void setBackgroundVirtuel(Boolean backgroundVirtuel) {
        this.backgroundVirtuel = backgroundVirtuel;
    }
}
