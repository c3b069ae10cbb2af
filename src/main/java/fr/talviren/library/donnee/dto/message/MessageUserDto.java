/*
 * Pairs an author with a message so Jackson writes them as one object, shaped
 * {"user":{"name":...},"message":{"subject":...}}; it uses the UserDto and MessageDto of its own
 * package, not the contact ones.
 */
package fr.talviren.library.donnee.dto.message;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A message to the newsroom with its author, as posted.
 */
public class MessageUserDto {

    @JsonProperty("user")
    private UserDto user;

    @JsonProperty("message")
    private MessageDto message;

    public UserDto getUser() {
        return user;
    }

    public void setUser(UserDto user) {
        this.user = user;
    }

    public MessageDto getMessage() {
        return message;
    }

    public void setMessage(MessageDto message) {
        this.message = message;
    }
}
