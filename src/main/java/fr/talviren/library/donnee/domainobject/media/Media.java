/*
 * Maps a media item that can hang off a broadcast detail, an article detail, or both, through two
 * foreign columns. Each linked detail is loaded automatically when a Media is read. The item
 * carries descriptive strings and a publication time kept as text. Its Content children live in
 * their own table and are fetched lazily through the foreign collection. Nothing here requires
 * either parent link to be set.
 */
package fr.talviren.library.donnee.domainobject.media;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;

import java.util.Collection;

@DatabaseTable(tableName = "media")
public class Media {

    @DatabaseField(generatedId = true,unique = true)
    private Long id;

    public static final String PROADCAST_FIELD_NAME = "broadcast_id";
    /**
     * The column is named "broadcast_id", the same string as BroadcastId.BROADCAST_ID but in a
     * different table. It holds the BroadcastDetail's generated id, and foreignAutoRefresh loads
     * that detail on read.
     */
    @DatabaseField(columnName = PROADCAST_FIELD_NAME,foreign = true,foreignAutoRefresh = true)
    private BroadcastDetail broadcastDetail;

    public static final String ARTICLE_FIELD_NAME = "article_id";
    /**
     * It may be null alongside or instead of the broadcast link, since neither foreign field is
     * marked non-null.
     */
    @DatabaseField(columnName = ARTICLE_FIELD_NAME,foreign = true,foreignAutoRefresh = true)
    private ArticleDetail articleDetail;


    public static final String TYPE = "type";
    /**
     * The type and source type are plain strings with no value restriction enforced here.
     */
    @DatabaseField(columnName = TYPE)
    private String type;

    public static final String SOURCE_TYPE = "source_type";
    @DatabaseField(columnName = SOURCE_TYPE)
    private String sourceType;

    public static final String TITLE = "title";
    @DatabaseField(columnName = TITLE)
    private String title;

    public static final String THUMBNAIL_PATH = "thumbnail_path";
    @DatabaseField(columnName = THUMBNAIL_PATH)
    private String thumbnailPath;
    public static final String ID_DAYLIMOTION = "id_daylimotion";
    /**
     * Column and field keep the identifier spelled exactly as it stands, so queries must use this
     * constant.
     */
    @DatabaseField(columnName = ID_DAYLIMOTION)
    private String id_daylimotion;

    public static final String CONTENT = "content";
    /**
     * Filled from Content rows holding a foreign reference to this media's id. It is read lazily,
     * with one query when it is iterated.
     */
    @ForeignCollectionField(columnName = CONTENT)
    private Collection<Content> content;


    public static final String PUBLICATION_TIME = "publication_time";
    /**
     * Stored as a String, so ordering by this column is textual rather than chronological.
     */
    @DatabaseField(columnName = PUBLICATION_TIME)
    private String publication_time;

    public String getPublication_time() {
        return publication_time;
    }

    public void setPublication_time(String publication_time) {
        this.publication_time = publication_time;
    }


    public Collection<Content> getContent() {
        return content;
    }

    public void setContent(Collection<Content> content) {
        this.content = content;
    }

    public String getId_daylimotion() {
        return id_daylimotion;
    }

    public void setId_daylimotion(String id_daylimotion) {
        this.id_daylimotion = id_daylimotion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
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

    public BroadcastDetail getBroadcastDetail() {
        return broadcastDetail;
    }

    /**
     * Only the referenced detail's id is written to the column on create or update. The detail
     * must already have its generated id, or the column stays empty.
     */
    public void setBroadcastDetail(BroadcastDetail broadcastDetail) {
        this.broadcastDetail = broadcastDetail;
    }

    public ArticleDetail getArticleDetail() {
        return articleDetail;
    }

    public void setArticleDetail(ArticleDetail articleDetail) {
        this.articleDetail = articleDetail;
    }
}
