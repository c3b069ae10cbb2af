/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.connect;

public abstract class ConnectionFactory<A> {

    private final String providerId;
    private final Class<A> apiType;

    /**
     * The library's constructor also takes a service provider and an API adapter.
     */
    protected ConnectionFactory(String providerId, Class<A> apiType) {
        this.providerId = providerId;
        this.apiType = apiType;
    }

    public String getProviderId() {
        return providerId;
    }

    public Class<A> getApiType() {
        return apiType;
    }

    /** Rebuilds a stored connection from its saved token and secret. */
    public abstract Connection<A> createConnection(String accessToken, String secret);
}
