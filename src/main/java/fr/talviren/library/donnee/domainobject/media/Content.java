/*
 * Maps one row of the ORMLite table content: a single file of a media, with its kind, source,
 * title, credit and size, linked back to that media.
 */
package fr.talviren.library.donnee.domainobject.media;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One file of a media (an image or a video rendition) as stored.
 */
@DatabaseTable(tableName = "content")
public class Content {

    /**
     * Local key set by the database on insert.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    public static final String MEDIA = "media_id";
    /**
     * Only the media's id is stored; with foreignAutoRefresh every read of a content also loads
     * its media in a further query, so reading many rows costs one extra query each.
     */
    @DatabaseField(columnName = MEDIA, foreign = true, foreignAutoRefresh = true)
    private Media media;

    public static final String TYPE = "type";
    /**
     * Free text; no fixed set of values is checked here.
     */
    @DatabaseField(columnName = TYPE)
    private String type;

    public static final String SRC = "src";
    /**
     * Source of the file as a plain string; it is not checked as an address.
     */
    @DatabaseField(columnName = SRC)
    private String src;

    public static final String TITLE = "title";
    @DatabaseField(columnName = TITLE)
    private String title;

    public static final String COPYRIGHT = "copyright";
    @DatabaseField(columnName = COPYRIGHT)
    private String copyright;

    public static final String WIDTH = "width";
    /**
     * Integer objects, so an unknown size is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @DatabaseField(columnName = WIDTH)
    private Integer width;

    public static final String HEIGHT = "height";
    @DatabaseField(columnName = HEIGHT)
    private Integer height;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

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
}
