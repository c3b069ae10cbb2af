/*
 * Maps the live video of the configuration into the ORMLite table videolive; unlike Video it has
 * no address or publication time, only what identifies and shows the stream.
 */
package fr.talviren.library.donnee.domainobject.video;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The live video of the configuration as stored.
 */
@DatabaseTable(tableName = "videolive")
public class VideoLive {

    /**
     * Set by the database on insert.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    public static final String IDENTIFIANT_VIDEO = "identifiant_video";
    /**
     * Same column name as in Video but in a table of its own; the two tables share no key.
     */
    @DatabaseField(columnName = IDENTIFIANT_VIDEO)
    private String identifiantVideo;

    public static final String TITLE = "title";
    @DatabaseField(columnName = TITLE)
    private String title;

    public static final String THUMBNAIL_PATH = "thumbnail_path";
    /**
     * Thumbnail location as a string, null when never set.
     */
    @DatabaseField(columnName = THUMBNAIL_PATH)
    private String thumbnailPath;

    public static final String SOURCE_TYPE = "source_type";
    /**
     * Free text naming the kind of source, not restricted here.
     */
    @DatabaseField(columnName = SOURCE_TYPE)
    private String sourceType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdentifiantVideo() {
        return identifiantVideo;
    }

    public void setIdentifiantVideo(String identifiantVideo) {
        this.identifiantVideo = identifiantVideo;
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
