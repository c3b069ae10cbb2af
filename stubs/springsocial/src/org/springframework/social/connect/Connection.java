/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.connect;

/**
 * The library's Connection is an interface; its tokens are read through createData(), not getters.
 */
public class Connection<A> {

    private final String providerId;
    private final String accessToken;
    private final String secret;
    private final A api;

    public Connection(String providerId, String accessToken, String secret, A api) {
        this.providerId = providerId;
        this.accessToken = accessToken;
        this.secret = secret;
        this.api = api;
    }

    public A getApi() {
        return api;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSecret() {
        return secret;
    }
}
