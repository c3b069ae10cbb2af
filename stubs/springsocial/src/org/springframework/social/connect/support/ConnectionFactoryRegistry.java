/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.connect.support;

import org.springframework.social.connect.ConnectionFactory;
import org.springframework.social.connect.ConnectionFactoryLocator;

import java.util.ArrayList;
import java.util.List;

public class ConnectionFactoryRegistry implements ConnectionFactoryLocator {

    private final List<ConnectionFactory<?>> factories = new ArrayList<ConnectionFactory<?>>();

    public void addConnectionFactory(ConnectionFactory<?> connectionFactory) {
        // Adds duplicates too, which the library refuses; lookups find the first added.
        factories.add(connectionFactory);
    }

    @Override
    public ConnectionFactory<?> getConnectionFactory(String providerId) {
        for (ConnectionFactory<?> factory : factories) {
            if (factory.getProviderId().equals(providerId)) {
                return factory;
            }
        }
        // An unknown id, or type below, gives null; the library throws IllegalArgumentException.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> ConnectionFactory<A> getConnectionFactory(Class<A> apiType) {
        for (ConnectionFactory<?> factory : factories) {
            if (factory.getApiType() == apiType) {
                return (ConnectionFactory<A>) factory;
            }
        }
        return null;
    }
}
