/*
 * Maps one row of the ORMLite table eventconfig, holding a label and an address attached to one
 * configuration.
 */
package fr.talviren.library.donnee.domainobject.configuration;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An event page of the configuration (a label and its address) as stored.
 */
@DatabaseTable(tableName = "eventconfig")
public class EventConfig {

    /**
     * Assigned by the database on insert; null before that.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Long id;

    public static final String CONFIGURATION = "configuration_id";
    /**
     * Only the configuration's id is stored in configuration_id; foreignAutoRefresh makes each
     * read of an event also load that configuration, one extra query per row.
     */
    @DatabaseField(columnName = CONFIGURATION, foreign = true, foreignAutoRefresh = true)
    private ConfigTalviRen configuration;

    public static final String LABEL = "label";
    @DatabaseField(columnName = LABEL)
    private String label;

    public static final String URL = "url";
    @DatabaseField(columnName = URL)
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ConfigTalviRen getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ConfigTalviRen configuration) {
        this.configuration = configuration;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
