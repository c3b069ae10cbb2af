/*
 * Holds a contact request's subject and text with plain accessors and no JSON mapping; it shares
 * its simple name with the message package's MessageDto, so imports must name the right package.
 */
package fr.talviren.library.donnee.dto.contact;


/**
 * A contact request: subject and text.
 */
public class MessageDto {

    private String subject;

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
