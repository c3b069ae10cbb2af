/*
 * Maps one row of the "broadcastlist" table through ORMLite, tying a broadcast identifier to the
 * program it belongs to and recording when that link was last updated. Both identifiers are kept
 * as plain strings, so nothing here checks that they refer to existing rows. The public
 * column-name constants let DAO queries name the columns without repeating literals.
 */
package fr.talviren.library.donnee.domainobject.broadcast;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Table servant au sauvegarde les id des emission d'un program.
 *
 *
 */

@DatabaseTable(tableName = "broadcastlist")
public class BroadcastId {

    /**
     * Filled in by ORMLite when the row is created through a DAO; it stays null on a freshly built
     * object.
     */
    @DatabaseField(generatedId = true,unique = true)
    private Long id;

    public static final String BROADCAST_ID = "broadcast_id";
    @DatabaseField(columnName = BROADCAST_ID)
    private String idBroadcast;

    public static final String PROGRAM_ID = "program_id";
    @DatabaseField(columnName = PROGRAM_ID)
    private String idProgram;

    public static final String DATEMISEAJOUR = "datemiseajour";
    /**
     * The date of the last refresh of this link, set by callers; it is null until set.
     */
    @DatabaseField(columnName = DATEMISEAJOUR)
    private Date dateMiseAjour;

    public String getIdProgram() {
        return idProgram;
    }

    public void setIdProgram(String idProgram) {
        this.idProgram = idProgram;
    }

    public String getIdBroadcast() {
        return idBroadcast;
    }

    public void setIdBroadcast(String idBroadcast) {
        this.idBroadcast = idBroadcast;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDateMiseAjour() {
        return dateMiseAjour;
    }

    public void setDateMiseAjour(Date dateMiseAjour) {
        this.dateMiseAjour = dateMiseAjour;
    }
}
