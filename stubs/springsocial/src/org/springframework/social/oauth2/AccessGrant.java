/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.oauth2;

public class AccessGrant {

    private final String accessToken;

    public AccessGrant(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
