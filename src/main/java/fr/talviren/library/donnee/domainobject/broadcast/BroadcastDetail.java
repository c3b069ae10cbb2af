/*
 * Maps one broadcast row of the ORMLite table broadcastdetail, together with its lazily loaded
 * media. Each public column-name constant is bound to its field through the annotation, so queries
 * built with the constants always name the real columns, and changing a constant's text renames
 * the column that existing databases hold. ORMLite reads and writes the fields directly, so the
 * accessors serve only the program's own code.
 */
package fr.talviren.library.donnee.domainobject.broadcast;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import fr.talviren.library.donnee.domainobject.media.Media;

import java.util.Collection;

/**
 * A broadcast (an edition of a programme) as stored.
 */
@DatabaseTable(tableName = "broadcastdetail")
public class BroadcastDetail {

    /**
     * Local key assigned by the database on insert; it is null until the row is created and is
     * separate from identifiant.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    public static final String IDENTIFIANT = "identifiant";
    /**
     * Identifier of the broadcast at its source, distinct from the local id; nothing here makes it
     * unique, so several rows may share one.
     */
    @DatabaseField(columnName = IDENTIFIANT)
    private Long identifiant;

    public static final String PROGRAM_ID = "program_id";
    @DatabaseField(columnName = PROGRAM_ID)
    private String programId;

    public static final String MODIFICATION_TIME = "modification_time";
    /**
     * Kept as text rather than as a date, so sorting on this column compares strings.
     */
    @DatabaseField(columnName = MODIFICATION_TIME)
    private String modifcationTime;

    public static final String TITLE = "title";
    @DatabaseField(columnName = TITLE)
    private String title;

    public static final String DESCRIPTION = "description";
    @DatabaseField(columnName = DESCRIPTION)
    private String description;

    public static final String WEB_URL = "web_url";
    @DatabaseField(columnName = WEB_URL)
    private String webUrl;

    public static final String AUDIO_URL = "audio_url";
    @DatabaseField(columnName = AUDIO_URL)
    private String audioUrl;

    public static final String START_TIME = "start_time";
    /**
     * Also text; duration is a number whose unit this code does not fix.
     */
    @DatabaseField(columnName = START_TIME)
    private String startTime;

    public static final String DURATION = "duration";
    @DatabaseField(columnName = DURATION)
    private Long duration;

    public static final String IMAGE_PATH = "image_path";
    @DatabaseField(columnName = IMAGE_PATH)
    private String imagePath;

    public static final String PLAY = "play";
    /**
     * Boolean objects: a row where these were never set reads back as null, not false, so callers
     * must handle null before unboxing.
     */
    @DatabaseField(columnName = PLAY)
    private Boolean play;

    public static final String FAVORIS = "favoris";
    @DatabaseField(columnName = FAVORIS)
    private Boolean favoris;

    /**
     * Not a column: ORMLite fills it from media rows whose foreign field points at this broadcast,
     * and with eager false they are queried only when the collection is iterated, so the database
     * must still be open at that time.
     */
    @ForeignCollectionField(eager = false)
    private Collection<Media> media;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(Long identifiant) {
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

    /**
     * Its name is spelled differently from the getter and the field; tools that pair accessors by
     * name see two separate properties.
     */
    public void setModificationTime(String modifcationTime) {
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

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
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

    public Boolean getFavoris() {
        return favoris;
    }

    public void setFavoris(Boolean favoris) {
        this.favoris = favoris;
    }

    public Collection<Media> getMedia() {
        return media;
    }

    public void setMedia(Collection<Media> media) {
        this.media = media;
    }
}
