/*
 * Read-only holder for one programme of the live day grid; having no setters, it is filled by
 * Jackson through its annotated fields.
 */
package fr.talviren.library.donnee.dto.direct;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A programme of the live day grid: its title, text, speaker, image and time slot.
 */
public class ProgramInfo {

    @JsonProperty("title")
    private String title;

    /**
     * The JSON subtitle lands in description.
     */
    @JsonProperty("subtitle")
    private String description;

    @JsonProperty("speaker")
    private String contentSpeaker;

    @JsonProperty("image")
    private String imageUrl;

    /**
     * Jackson turns start and end into java.util.Date values; nothing here checks that end comes
     * after start.
     */
    @JsonProperty("start")
    private Date startDate;

    @JsonProperty("end")
    private Date endDate;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContentSpeaker() {
        return contentSpeaker;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
