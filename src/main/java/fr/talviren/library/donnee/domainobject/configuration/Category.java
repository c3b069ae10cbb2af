/*
 * Maps a category row linked to one ConfigTalviRen. The link is stored in the "configuration"
 * column, which ConfigTalviRen's categories collection reads back. The category keeps its own
 * identifiant beside the local generated id.
 */
package fr.talviren.library.donnee.domainobject.configuration;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "category")
public class Category {

    @DatabaseField(generatedId = true,unique = true)
    private Long id;

    public static final String CONFIG_FIELD_NAME = "configuration";
    /**
     * With foreignAutoRefresh, reading a Category also loads the referenced configuration row by
     * its id, costing one extra query per category.
     */
    @DatabaseField(foreign = true,foreignAutoRefresh = true, columnName = CONFIG_FIELD_NAME)
    private ConfigTalviRen configuration;

    public static final String LABEL = "label";
    @DatabaseField(columnName = LABEL)
    private String label;

    public static final String IDENTIFIANT = "identifiant";
    @DatabaseField(columnName = IDENTIFIANT)
    private Long identifiant;

    /**
     * Matches the default column name ORMLite gives the generated id field, so queries can filter
     * on it.
     */
    public static final String ID = "id";

    public Long getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(Long identifiant) {
        this.identifiant = identifiant;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
