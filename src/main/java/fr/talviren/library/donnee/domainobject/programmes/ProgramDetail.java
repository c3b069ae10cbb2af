/*
 * Maps one row of the programdetail table: scalar columns describing a program (title, speaker,
 * schedule text, type, summary, links, image path and favourite flag) plus two ORMLite foreign
 * collections. The categories and podCastInfo collections are not columns of this table. ORMLite
 * fills them with the CategoryProgram and PodcastInfo rows whose program_id holds this row's
 * generated id. Because of that link, a ProgramDetail has to be created before its child rows can
 * reference it. Getters and setters pass values through unchanged.
 */
package fr.talviren.library.donnee.domainobject.programmes;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable(tableName = "programdetail")
public class ProgramDetail {

    /**
     * Column-name constants; CATEGORIES and PODCAST label collection fields rather than physical
     * columns, and ID matches the default column name of the generated key.
     */
    public static final String ID = "id";
    public static final String IDENTIFIANT = "identifiant";
    public static final String FAVORIS = "favoris";
    public static final String MODIFICATION_TIME = "modification_time";
    public static final String TITLE = "title";
    public static final String SPEAKER = "speaker";
    public static final String SHEDULE = "shedule";
    public static final String CATEGORIES = "categories";
    public static final String TYPE = "type";
    public static final String SUMMARY = "summary";
    public static final String WEB_URL = "web_url";
    public static final String TWITTER_NAME = "twitter_name";
    public static final String IMAGE_PATH = "image_path";
    public static final String PODCAST = "podcast";

    /**
     * Generated key that child rows store in their program_id column.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    /**
     * Nullable numeric identifier kept apart from the generated id; child rows link by id, not by
     * this value.
     */
    @DatabaseField(columnName = IDENTIFIANT, canBeNull = true)
    private Long identifiant;

    /**
     * Boxed Boolean, so the column can hold null as a third state besides true and false.
     */
    @DatabaseField(columnName = FAVORIS, canBeNull = true)
    private Boolean favoris;

    /**
     * Stored as text, so any ordering on this column in the database is lexical rather than
     * chronological.
     */
    @DatabaseField(columnName = MODIFICATION_TIME)
    private String modifcationTime;

    @DatabaseField(columnName = TITLE)
    private String title;

    @DatabaseField(columnName = SPEAKER)
    private String speaker;

    @DatabaseField(columnName = SHEDULE)
    private String shedule;

    /**
     * ORMLite foreign collections are lazy by default, so iterating this one queries the
     * categoryprogram table through the DAO.
     */
    @ForeignCollectionField(columnName = CATEGORIES)
    private Collection<CategoryProgram> categories;


    @DatabaseField(columnName = TYPE)
    private String type;

    @DatabaseField(columnName = SUMMARY)
    private String summary;

    @DatabaseField(columnName = WEB_URL)
    private String webUrl;

    @DatabaseField(columnName = TWITTER_NAME, canBeNull = true)
    private String twitterName;

    @DatabaseField(columnName = IMAGE_PATH)
    private String imagePath;

    /**
     * Also lazy; its rows come from podcastinfo, matched on program_id.
     */
    @ForeignCollectionField(columnName = PODCAST)
    private Collection<PodcastInfo> podCastInfo;

    public Long getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(Long identifiant) {
        this.identifiant = identifiant;
    }

    public Boolean getFavoris() {
        return favoris;
    }

    public void setFavoris(Boolean favoris) {
        this.favoris = favoris;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModificationTime() {
        return modifcationTime;
    }

    public void setModificationTime(String modifcationTime) {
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

    public String getShedule() {
        return shedule;
    }

    public void setShedule(String shedule) {
        this.shedule = shedule;
    }

    /**
     * The getter name is singular while the setter is setCategories; both reach the same
     * categories field.
     */
    public Collection<CategoryProgram> getCategorie() {
        return categories;
    }

    public void setCategories(Collection<CategoryProgram> categories) {
        this.categories = categories;
    }

    public String getType() {
        return type;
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

    public Collection<PodcastInfo> getPodCastInfo() {
        return podCastInfo;
    }

    /**
     * Only replaces the collection reference; assigning a plain collection here does not write any
     * PodcastInfo rows.
     */
    public void setPodcastInfo(Collection<PodcastInfo> podCastInfo) {
        this.podCastInfo = podCastInfo;
    }
}
