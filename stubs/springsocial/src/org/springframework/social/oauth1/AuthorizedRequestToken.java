/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.oauth1;

public class AuthorizedRequestToken {

    private final OAuthToken requestToken;
    private final String verifier;

    public AuthorizedRequestToken(OAuthToken requestToken, String verifier) {
        this.requestToken = requestToken;
        this.verifier = verifier;
    }

    public OAuthToken getRequestToken() {
        return requestToken;
    }

    public String getVerifier() {
        return verifier;
    }
}
