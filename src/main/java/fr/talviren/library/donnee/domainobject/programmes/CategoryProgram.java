/*
 * Maps one row of the categoryprogram table through ORMLite, linking a category string to a
 * program. Each row holds a program identifier as text and a foreign reference to a ProgramDetail
 * row; ProgramDetail's categories collection is filled from the rows whose program_id points at
 * it.
 */
package fr.talviren.library.donnee.domainobject.programmes;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "categoryprogram")
public class CategoryProgram {
    /**
     * Foreign-key column that ProgramDetail's categories collection is matched on.
     */
    public static final String PROGRAM_FIELD_NAME = "program_id";

    public static final String IDENTIFIANT_PROGRAMME = "identifiant_programme";
    public static final String IDENTIFIANT_RUBRIQUE = "identifiant_rubrique";

    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    /**
     * Nullable text column, stored separately from the program_id foreign key.
     */
    @DatabaseField(columnName = IDENTIFIANT_PROGRAMME, canBeNull = true)
    private String idProgram;

    @DatabaseField(columnName = IDENTIFIANT_RUBRIQUE)
    private String categorie;

    /**
     * foreignAutoRefresh makes ORMLite query the referenced ProgramDetail whenever this row is
     * loaded, rather than leaving only its id set.
     */
    @DatabaseField(columnName = PROGRAM_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    private ProgramDetail programDetail;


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

    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }
}
