/*
 * Maps one programme row of the ORMLite table program: its own identifier, whether it is
 * available, and its creation and update dates.
 */
package fr.talviren.library.donnee.domainobject.programmes;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A programme of the programme list, by its identifier, as stored.
 */
@DatabaseTable(tableName = "program")
public class Program {

    /**
     * Local key assigned by the database on insert.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    public static final String ID_PROGRAM = "idProgram";
    /**
     * The programme's identifier as text; not unique, so duplicates are possible.
     */
    @DatabaseField(columnName = ID_PROGRAM)
    private String idProgram;

    public static final String AVAILABLE = "available";
    /**
     * A Boolean column, so a row never given a value reads back as null; getAvailable then returns
     * null, and unboxing it in a condition throws NullPointerException.
     */
    @DatabaseField(columnName = AVAILABLE)
    private Boolean available;

    public static final String DATE_CREATION = "dateCreation";
    /**
     * Both dates are plain java.util.Date columns; nothing here keeps the creation date before the
     * update date.
     */
    @DatabaseField(columnName = DATE_CREATION)
    private Date dateCreation;

    public static final String DATE_MISE_A_JOUR = "dateMiseAJour";
    @DatabaseField(columnName = DATE_MISE_A_JOUR)
    private Date dateMiseAJour;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdProgram() {
        return idProgram;
    }

    public void setIdProgram(String idProgram) {
        this.idProgram = idProgram;
    }

    public Boolean getAvailable() {
        return available;
    }

    /**
     * Takes a plain boolean, so once it has been called the field is never null.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public Date getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(Date dateCreation) {
        this.dateCreation = dateCreation;
    }

    public Date getDateMiseAJour() {
        return dateMiseAJour;
    }

    public void setDateMiseAJour(Date dateMiseAJour) {
        this.dateMiseAJour = dateMiseAJour;
    }
}
