/*
 * Stores, in the "datederniermodification" table, the last modification marker for programmes as
 * free text next to a generated id. Since the value is a String, any comparison depends on the
 * format the writer chose.
 */
package fr.talviren.library.donnee.domainobject.derniermodification;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "datederniermodification")
public class DateDernierModification {

    @DatabaseField(generatedId = true,unique = true)
    private Long id;

    public static final String DERNIERMODIFPROGRAMME = "dernier_modif_programme";
    /**
     * Kept as text rather than a date, so sorting or comparing values in this column follows
     * string order.
     */
    @DatabaseField(columnName = DERNIERMODIFPROGRAMME)
    private String dernierModifProgramme;

    /**
     * Same name as the default column of the generated id, for use in queries.
     */
    public static final String ID = "id";
    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the dernierModifProgramme
     */
    public String getDernierModifProgramme() {
        return dernierModifProgramme;
    }


    /**
     * @param dernierModifProgramme the dernierModifProgramme to set
     */
    public void setDernierModifProgramme(String dernierModifProgramme) {
        this.dernierModifProgramme = dernierModifProgramme;
    }
}
