/*
 * Holds one client configuration row in the "configradiofrance" table, with the base url, contact
 * details, image prefix, audio stream URLs and a linked live video. Categories and events are not
 * stored in columns here. ORMLite fills them from child tables whose rows hold a foreign reference
 * back to this configuration's generated id. Because the video link uses foreignAutoRefresh,
 * loading a configuration also loads its VideoLive row. The public constants give the column names
 * used by queries.
 */
package fr.talviren.library.donnee.domainobject.configuration;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import fr.talviren.library.donnee.domainobject.video.VideoLive;

import java.util.Collection;

/**
 * Contient la configuration du client ainsi que les information sur l'apps.
 *
 *
 */
@DatabaseTable(tableName = "configradiofrance")
public class ConfigTalviRen {

    @DatabaseField(generatedId = true,unique = true)
    private Long id;

    /**
     * The only field declared non-null, so creating a configuration without a url is rejected by
     * the database constraint.
     */
    @DatabaseField(canBeNull = false)
    private String url;

    /**
     * Fields without a columnName are stored under their Java field name, so renaming them changes
     * the column.
     */
    @DatabaseField
    private String customerServicesMail;

    @DatabaseField
    private String twitterName;

    @DatabaseField
    private Long number;

    public static final  String IMAGE_PREFIX = "image_prefix";
    @DatabaseField(columnName = IMAGE_PREFIX)
    private String imagePrefix;

    public static final String TROISMIN_PROGRAM_ID = "troismin_program_ID";
    @DatabaseField(columnName = TROISMIN_PROGRAM_ID)
    private String troisminProgramId;

    public static final String PERSONNE_ADDRESS_FIELD_NAME = "adresse_phone_id";
    /**
     * Refers to the constant declared just below, which compiles because it is a compile-time
     * constant. The collection is not eager by default, so ORMLite queries the category table only
     * when it is iterated. That needs the DAO's connection to be usable at that time.
     */
    @ForeignCollectionField(columnName = CATEGORIES)
    private Collection<Category> categories;

    public static final String CATEGORIES = "categories";

    public static final String LIVE_VIDEO = "live_video";
    /**
     * Only the VideoLive id is stored in this column, and the full object is fetched when the
     * configuration is read.
     */
    @DatabaseField(foreign = true,foreignAutoRefresh = true,columnName = LIVE_VIDEO)
    private VideoLive videoLive;

    public static final String LIVE_AUDIO_URL = "live_audio_url";
    @DatabaseField(columnName = LIVE_AUDIO_URL)
    private String liveAudioUrl;

    public static final String LS_AUDIO_URL = "ls_audio_url";
    @DatabaseField(columnName = LS_AUDIO_URL)
    private String lsAudioUrl;

    public static final String TIMESHIFT_AUDIO_URL = "timeshift_audio_url";
    /**
     * Exposed through getTimeShiftAudioUrl and setTimeShiftAudioUrl, whose casing differs from the
     * field name.
     */
    @DatabaseField(columnName = TIMESHIFT_AUDIO_URL)
    private String timeshiftAudioUrl;

    /**
     * Filled like categories, from EventConfig rows that refer to this configuration, and loaded
     * lazily.
     */
    @ForeignCollectionField(columnName = EVENTS)
    private Collection<EventConfig> events;

    public static final String EVENTS = "events";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the customerServicesMail field even though the accessor name differs from it.
     */
    public String getCustomerServiceEmail() {
        return customerServicesMail;
    }

    public void setCustomerServiceEmail(String customerServicesMail) {
        this.customerServicesMail = customerServicesMail;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getTroisminProgramId() {
        return troisminProgramId;
    }

    public void setTroisminProgramId(String troisminProgramId) {
        this.troisminProgramId = troisminProgramId;
    }

    public Collection<Category> getCategories() {
        return categories;
    }

    /**
     * Replaces only the in-memory reference. Category rows stay linked by their own configuration
     * column, not by this field.
     */
    public void setCategories(Collection<Category> categories) {
        this.categories = categories;
    }

    public VideoLive getVideoLive() {
        return videoLive;
    }

    public void setVideoLive(VideoLive videoLive) {
        this.videoLive = videoLive;
    }

    public String getTimeShiftAudioUrl() {
        return timeshiftAudioUrl;
    }

    public void setTimeShiftAudioUrl(String timeShiftAudioUrl) {
        this.timeshiftAudioUrl = timeShiftAudioUrl;
    }

    public Collection<EventConfig> getEvents() {
        return events;
    }

    /**
     * Like setCategories, this swaps the reference without touching EventConfig rows.
     */
    public void setEvents(Collection<EventConfig> events) {
        this.events = events;
    }
}
