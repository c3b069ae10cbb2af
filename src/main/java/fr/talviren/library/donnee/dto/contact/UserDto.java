/*
 * Holds the name, email and social account name of a contact request's author without JSON
 * annotations; the message package has a UserDto with the same fields that writes twitterName as
 * twitter_name.
 */
package fr.talviren.library.donnee.dto.contact;


/**
 * The author of a contact request.
 */
public class UserDto {

    private String name;

    private String email;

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
