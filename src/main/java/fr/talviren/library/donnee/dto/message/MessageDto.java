/*
 * Holds the subject and text of a message to the newsroom, read from and written to JSON under the
 * keys subject and body; MessageUserDto nests it under message.
 */
package fr.talviren.library.donnee.dto.message;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A message to the newsroom: subject and text.
 */
public class MessageDto {

    @JsonProperty("subject")
    private String subject;

    @JsonProperty("body")
    private String body;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
