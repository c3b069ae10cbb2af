/*
 * Maps one entry of the most commented list into the ORMLite table newsitemmostcommented, with the
 * same three columns as the other news lists but in its own table. It stores only a reference, so
 * the item itself is fetched by identifier.
 */
package fr.talviren.library.donnee.domainobject.news;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * An entry of the most commented list (an article or a broadcast, by its identifier) as stored.
 */
@DatabaseTable(tableName = "newsitemmostcommented")
public class NewsItemMostCommented {

    /**
     * Local key set by the database on insert, separate from identifiant.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    public static final String DATEMISEAJOUR = "datemiseajour";
    /**
     * Update time of the entry as a java.util.Date column.
     */
    @DatabaseField(columnName = DATEMISEAJOUR)
    private Date dateMiseAjour;

    public static final String IDENTIFIANT = "identifiant";
    /**
     * Identifier of the referenced item as text; not unique, so one item may appear in several
     * rows.
     */
    @DatabaseField(columnName = IDENTIFIANT)
    private String identifiant;

    public static final String TYPE = "type";
    /**
     * Kind of the referenced item, free text with no check here.
     */
    @DatabaseField(columnName = TYPE)
    private String type;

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

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
