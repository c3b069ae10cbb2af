/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.facebook.connect;

import org.springframework.social.connect.Connection;
import org.springframework.social.connect.ConnectionFactory;
import org.springframework.social.facebook.api.Facebook;
import org.springframework.social.oauth2.AccessGrant;
import org.springframework.social.oauth2.OAuth2Operations;

public class FacebookConnectionFactory extends ConnectionFactory<Facebook> {

    private final OAuth2Operations oauthOperations = new OAuth2Operations();

    /**
     * The app id and secret are ignored; the library's factory builds its OAuth client and API
     * with them.
     */
    public FacebookConnectionFactory(String appId, String appSecret) {
        super("facebook", Facebook.class);
    }

    public OAuth2Operations getOAuthOperations() {
        return oauthOperations;
    }

    public Connection<Facebook> createConnection(AccessGrant accessGrant) {
        return createConnection(accessGrant.getAccessToken(), null);
    }

    @Override
    public Connection<Facebook> createConnection(String accessToken, String secret) {
        return new Connection<Facebook>(getProviderId(), accessToken, secret, new Facebook());
    }
}
