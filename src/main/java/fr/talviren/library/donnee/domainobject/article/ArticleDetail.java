package fr.talviren.library.donnee.domainobject.article;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import fr.talviren.library.donnee.domainobject.media.Media;

import java.util.Collection;

/**
 * Cette entité représente le détail d'un article
 *
 */
@DatabaseTable(tableName = "articledetail")
public class ArticleDetail {

    /**
     * id.
     */
    public static final String ID = "id";
    /**
     * nom du champs contenant l'identifiant de la Table
     */
    public static final String IDENTIFIANT = "identifiant";
    /**
     * title
     */
    public static final String TITLE = "title";
    /**
     * publication_time
     */
    public static final String PUBLICATION_TIME = "publication_time";
    /**
     * modification_time
     */
    public static final String MODIFICATION_TIME = "modification_time";
    /**
     * categories
     */
    public static final String CATEGORIES = "categories";
    /**
     * subtitle
     */
    public static final String SUBTITLE = "subtitle";
    /**
     * body
     */
    public static final String BODY = "body";
    /**
     * author
     */
    public static final String AUTHOR = "author";
    /**
     * image_path
     */
    public static final String IMAGE_PATH = "image_path";
    /**
     * media
     */
    public static final String MEDIA = "media";
    /**
     * type of article (article/video/podcasts)
     */
    public static final String TYPE_ARTICLE = "type_article";
    /**
     * web_url
     */
    public static final String WEB_URL = "web_url";
    /**
     * rel_audio_url
     */
    public static final String REL_AUDIO_URL = "rel_audio_url";
    /**
     * breaking_news
     */
    public static final String BREAKING_NEWS = "breaking_news";
    /**
     * real_time : is a boolean if the news are a live
     */
    public static final String REAL_TIME = "real_time";
    /**
     * external_url : corresponds to the external url in rubric Une
     */
    public static final String EXTERNAL_URL = "external_url";
    /**
     * id de l'ArticleDetail base
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;
    /**
     * identifiant de l'ArticleDetail base
     */
    @DatabaseField(columnName = IDENTIFIANT)
    private Long identifiant;
    /**
     * Titre de l'ArticleDetail base
     */
    @DatabaseField(columnName = TITLE)
    private String title;
    /**
     * the date of publication of an article .
     */
    @DatabaseField(columnName = PUBLICATION_TIME, canBeNull = true)
    private String publicationTime;
    /**
     * the date of modification of an article
     */
    @DatabaseField(columnName = MODIFICATION_TIME, canBeNull = true)
    private String modificationTime;
    /**
     * Nom de l'auteur de l'article .
     */
    @DatabaseField(columnName = AUTHOR, canBeNull = true)
    private String author;
    /**
     * the subtitle of an article
     */
    @DatabaseField(columnName = SUBTITLE, canBeNull = true)
    private String subtitle;
    /**
     * the body of an article
     */
    @DatabaseField(columnName = BODY, canBeNull = true)
    private String body;
    /**
     * the link of the article illustration
     */
    @DatabaseField(columnName = IMAGE_PATH, canBeNull = true)
    private String imagePath;
    /**
     * List des catégories de l'article
     */
    @ForeignCollectionField(columnName = CATEGORIES)
    private Collection<CategoryArticle> categories;
    /**
     * The web url
     */
    @DatabaseField(columnName = WEB_URL, canBeNull = true)
    private String webUrl;
    /**
     * The internal Audio url
     */
    @DatabaseField(columnName = REL_AUDIO_URL, canBeNull = true)
    private String relAudioUrl;
    /**
     * Breaking News ou non
     */
    @DatabaseField(columnName = BREAKING_NEWS, canBeNull = true)
    private Boolean breakingNews;
    /**
     * Real time feature
     */
    @DatabaseField(columnName = REAL_TIME, canBeNull = true)
    private Boolean realTime;

    /**
     * Field representing optional external url
     */
    @DatabaseField(columnName = EXTERNAL_URL, canBeNull = true)
    private String externalUrl;
    /**
     * list media of an article
     */
    @ForeignCollectionField(columnName = MEDIA)
    private Collection<Media> media;

    /**
     * Get type of article : article video podcasts
     *
     * @return an enumerated string type
     */

    public String getTypeArticle() {
        // Backed by the TYPE_ARTICLE column; the value is free text and may be null.
        return typeArticle;
    }

    /**
     * Set type of article : article video podcasts
     */
    public void setTypeArticle(String typeArticle) {
        this.typeArticle = typeArticle;
    }

    /**
     * type de l'article
     */
    @DatabaseField(columnName = TYPE_ARTICLE, canBeNull = true)
    private String typeArticle;

    /**
     * Gets the identifiant
     *
     * @return the identifiant of this article
     */

    public Long getIdentifiant() {
        // identifiant is a separate column from the generated id and carries no uniqueness
        // constraint here, so several rows may share one value.
        return identifiant;
    }

    /**
     * @param identifiant the identifiant to set
     */
    public void setIdentifiant(Long identifiant) {
        this.identifiant = identifiant;
    }

    /**
     * Gets the id
     *
     * @return the id of this article
     */
    public Long getId() {
        // The id is generated by the database on insert, so it is null on a new unsaved instance.
        return id;
    }

    /**
     * Sets the id
     *
     * @param id the id of this article
     */
    public void setId(Long id) {
        // Setting id by hand on a new object conflicts with generatedId, which expects the
        // database to assign it.
        this.id = id;
    }

    /**
     * Gets the title
     *
     * @return the title of this article
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title
     *
     * @param title the title of this article
     */
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Gets the publicationTime
     *
     * @return the publication time of this article
     */
    public String getPublicationTime() {
        // Times are stored as raw strings, so no date parsing or ordering check happens at this
        // level.
        return publicationTime;
    }

    /**
     * Sets the publicationTime
     *
     * @param publicationTime the publication time of this article
     */
    public void setPublicationTime(String publicationTime) {
        this.publicationTime = publicationTime;
    }

    /**
     * Gets the modificationTime
     *
     * @return the modification time of this article
     */
    public String getModifcationTime() {
        // The getter is spelt getModifcationTime while the setter is setModificationTime;
        // bean-style lookups that pair the two by name will not match them.
        return modificationTime;
    }

    /**
     * Sets the modificationTime
     *
     * @param modificationTime the modification time of this article
     */
    public void setModificationTime(String modificationTime) {
        this.modificationTime = modificationTime;
    }

    /**
     * Gets the author
     *
     * @return the author of this article
     */
    public String getAuthor() {
        return author;
    }

    /**
     * Sets the author
     *
     * @param author the author of this article
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Gets the subtitle
     *
     * @return the subtitle of this article
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Sets the subtitle
     *
     * @param subtitle the subtitle of this article
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Gets the body
     *
     * @return the body of this article
     */
    public String getBody() {
        return body;
    }

    /**
     * Sets the body
     *
     * @param body the body of this article
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * get the image path
     *
     * @return an image path string
     */

    public String getImagePath() {
        return imagePath;
    }

    /**
     * set the image path
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * get the categories field
     *
     * @return a collection of categories
     */

    public Collection<CategoryArticle> getCategories() {
        // ORMLite fills this foreign collection from CategoryArticle rows pointing back to this
        // article, so it may be null before the object is loaded.
        return categories;
    }

    /**
     * set the categories field
     */

    public void setCategories(Collection<CategoryArticle> categories) {
        // A collection set here is not written with the article itself; its CategoryArticle rows
        // must be saved separately.
        this.categories = categories;
    }

    /**
     * get the webUrl field
     *
     * @return a String for webUrl
     */

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * set the WebUrl field
     */

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * get the relAudioUrl field
     *
     * @return a String for relAudioUrl
     */

    public String getRelAudioUrl() {
        return relAudioUrl;
    }

    /**
     * set the relAudioUrl field
     */

    public void setRelAudioUrl(String relAudioUrl) {
        this.relAudioUrl = relAudioUrl;
    }

    /**
     * Get the breaking news info
     *
     * @return breaking news or not
     */
    public Boolean getBreakingNews() {
        // The Boolean is nullable, so callers should test for null before unboxing.
        return breakingNews;
    }

    /**
     * Set if it is a breaking news or not
     */
    public void setBreakingNews(Boolean breakingNews) {
        this.breakingNews = breakingNews;
    }

    /**
     * Nullable Boolean; unboxing a row with no real_time value throws NullPointerException.
     */
    public Boolean getRealTime() {
        return realTime;
    }


    public void setRealTime(Boolean realTime) {
        this.realTime = realTime;
    }


    /**
     * Optional value; null when the article has no external link.
     */
    public String getExternalUrl() {
        return externalUrl;
    }

    /*
     * set the externalUrl
     */


    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    /**
     * get the media field
     *
     * @return a collection of media
     */

    public Collection<Media> getMedia() {
        // Filled by ORMLite from Media rows that reference this article; may be null on an
        // instance that was not loaded.
        return media;
    }

    /**
     * set the media field
     */
    public void setMedia(Collection<Media> media) {
        this.media = media;
    }

}
