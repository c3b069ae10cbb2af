/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.twitter.connect;

import org.springframework.social.connect.Connection;
import org.springframework.social.connect.ConnectionFactory;
import org.springframework.social.oauth1.OAuth1Operations;
import org.springframework.social.oauth1.OAuthToken;
import org.springframework.social.twitter.api.Twitter;

public class TwitterConnectionFactory extends ConnectionFactory<Twitter> {

    private final OAuth1Operations oauthOperations = new OAuth1Operations();

    /**
     * The consumer key and secret are ignored; the library's factory signs its OAuth requests with
     * them.
     */
    public TwitterConnectionFactory(String consumerKey, String consumerSecret) {
        super("twitter", Twitter.class);
    }

    public OAuth1Operations getOAuthOperations() {
        return oauthOperations;
    }

    public Connection<Twitter> createConnection(OAuthToken accessToken) {
        return createConnection(accessToken.getValue(), accessToken.getSecret());
    }

    @Override
    public Connection<Twitter> createConnection(String accessToken, String secret) {
        return new Connection<Twitter>(getProviderId(), accessToken, secret, new Twitter());
    }
}
