/*
 * Holds one label and address pair that Jackson reads from the configuration JSON under the keys
 * label and url. Both values stay null when their keys are missing.
 */
package fr.talviren.library.donnee.dto.wsresponse.configuration;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * An event page of the configuration: its label and address.
 */
public class EventConfigDto {

    @JsonProperty("label")
    private String label;

    @JsonProperty("url")
    private String url;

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
