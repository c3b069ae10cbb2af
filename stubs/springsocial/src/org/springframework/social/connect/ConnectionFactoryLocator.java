/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.connect;

public interface ConnectionFactoryLocator {

    ConnectionFactory<?> getConnectionFactory(String providerId);

    <A> ConnectionFactory<A> getConnectionFactory(Class<A> apiType);
}
