/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.oauth1;

import java.util.Map;
import java.util.UUID;

/**
 * Grants sign-in locally: a request token is minted here, the authorize address sends the web
 * view straight back to the callback with a verifier, and the exchange mints the access token.
 */
public class OAuth1Operations {

    private String callbackUrl;

    public OAuthToken fetchRequestToken(String callbackUrl, Map<String, ?> additionalParameters) {
        this.callbackUrl = callbackUrl;
        return new OAuthToken(UUID.randomUUID().toString(), UUID.randomUUID().toString());
    }

    public String buildAuthorizeUrl(String requestToken, OAuth1Parameters parameters) {
        // Unlike the library, this depends on the callback kept by the last fetchRequestToken;
        // before any such call the address begins "null".
        return callbackUrl + "?oauth_token=" + requestToken + "&oauth_verifier=" + UUID.randomUUID();
    }

    public OAuthToken exchangeForAccessToken(AuthorizedRequestToken requestToken, Map<String, ?> additionalParameters) {
        if (requestToken.getRequestToken().getValue() == null || requestToken.getVerifier() == null) {
            throw new IllegalArgumentException("No request token or verifier to exchange");
        }
        return new OAuthToken(UUID.randomUUID().toString(), UUID.randomUUID().toString());
    }
}
