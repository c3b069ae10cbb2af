/*
 * Holds the author of a message to the newsroom, nested by MessageUserDto under the key user.
 */
package fr.talviren.library.donnee.dto.message;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The author of a message to the newsroom.
 */
public class UserDto {

    @JsonProperty("name")
    private String name;

    @JsonProperty("email")
    private String email;

    /**
     * Written as twitter_name in JSON, so renaming the field leaves the key unchanged.
     */
    @JsonProperty("twitter_name")
    private String twitterName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }
}
