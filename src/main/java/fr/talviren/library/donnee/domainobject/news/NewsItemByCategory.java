/*
 * Records which news item, with its type, belongs to which category, and when that association was
 * last updated. The category id is held as a String, whereas Category keeps its identifiant as a
 * Long. The idCategory, identifiant and type fields are public, so they can be changed directly as
 * well as through the setters. Each accessor only reads or writes its field.
 */
package fr.talviren.library.donnee.domainobject.news;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "newsitembycategory")
public class NewsItemByCategory {

    @DatabaseField(generatedId = true,unique = true)
    private Long id;

    public static final String DATEMISEAJOUR = "datemiseajour";
    /**
     * Set by callers to mark the last refresh and left null until then. Only dateMiseAjour and the
     * generated id are private.
     */
    @DatabaseField(columnName = DATEMISEAJOUR)
    private Date dateMiseAjour;

    public static final String IDCATEGORY = "idcategory";
    /**
     * Public, so code can bypass setIdCategory, and both routes write the same column on the next
     * update.
     */
    @DatabaseField(columnName = IDCATEGORY)
    public String idCategory;

    public static final String IDENTIFIANT = "identifiant";
    /**
     * Identifies the news item itself as text, separate from the generated row id.
     */
    @DatabaseField(columnName = IDENTIFIANT)
    public String identifiant;

    public static final String TYPE = "type";
    @DatabaseField(columnName = TYPE)
    public String type;


    public Date getDateMiseAjour() {
        return dateMiseAjour;
    }

    public void setDateMiseAjour(Date dateMiseAjour) {
        this.dateMiseAjour = dateMiseAjour;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
