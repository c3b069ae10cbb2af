/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.oauth2;

import java.util.UUID;

/** Grants sign-in locally: the authorize address sends the web view straight back with a token. */
public class OAuth2Operations {

    public String buildAuthorizeUrl(GrantType grantType, OAuth2Parameters parameters) {
        // The grant type is ignored; even AUTHORIZATION_CODE gets a fragment token.
        return parameters.getRedirectUri() + "#access_token=" + UUID.randomUUID() + "&expires_in=3600";
    }
}
