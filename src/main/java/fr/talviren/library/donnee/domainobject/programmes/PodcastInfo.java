/*
 * Maps one row of the podcastinfo table: four string columns holding podcast links for different
 * platform variants, plus a numeric program identifier. The programDetail foreign reference ties
 * each row to a ProgramDetail, whose podCastInfo collection is built from the rows sharing that
 * program_id. ORMLite also loads the referenced detail automatically when a row is read.
 */
package fr.talviren.library.donnee.domainobject.programmes;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "podcastinfo")
public class PodcastInfo {

    /**
     * Foreign-key column read by ProgramDetail's podcast collection; CategoryProgram uses the same
     * column name, but each class has its own table.
     */
    public static final String PROGRAM_FIELD_NAME = "program_id";

    public static final String IDENTIFIANT_PROGRAMME = "identifiant_programme";
    public static final String IOSAPPLE = "iosapple";
    public static final String IOSRF = "iosrf";
    public static final String ANDROIDRF = "androidrf";
    public static final String ANDROIDGEN = "androidgen";

    /**
     * Generated by ORMLite on insert, so it stays null on a new object until the row is created.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    /**
     * Nullable numeric column stored independently of the program_id foreign key; this class does
     * not keep the two in step.
     */
    @DatabaseField(columnName = IDENTIFIANT_PROGRAMME, canBeNull = true)
    private Long identifiant_programme;

    @DatabaseField(columnName = IOSAPPLE)
    private String iosapple;

    @DatabaseField(columnName = IOSRF)
    private String iosrf;

    @DatabaseField(columnName = ANDROIDRF)
    private String androidrf;

    @DatabaseField(columnName = ANDROIDGEN)
    private String androidgen;

    /**
     * foreignAutoRefresh runs an extra query for the ProgramDetail each time a PodcastInfo is
     * read.
     */
    @DatabaseField(columnName = PROGRAM_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    private ProgramDetail programDetail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIosRf() {
        return iosrf;
    }

    public void setIosRf(String iosrf) {
        this.iosrf = iosrf;
    }

    public Long getIdentifiant_programme() {
        return identifiant_programme;
    }

    public void setIdentifiant_programme(Long identifiant_programme) {
        this.identifiant_programme = identifiant_programme;
    }

    public String getIosApple() {
        return iosapple;
    }

    public void setIosApple(String iosapple) {
        this.iosapple = iosapple;
    }

    public String getAndroidRf() {
        return androidrf;
    }

    public void setAndroidRf(String androidrf) {
        this.androidrf = androidrf;
    }

    public String getAndroidGen() {
        return androidgen;
    }

    public void setAndroidGen(String androidgen) {
        this.androidgen = androidgen;
    }

    public ProgramDetail getProgramDetail() {
        return programDetail;
    }

    /**
     * This reference supplies the program_id column, which decides which parent's podcast
     * collection the row appears in.
     */
    public void setProgramDetail(ProgramDetail programDetail) {
        this.programDetail = programDetail;
    }
}
