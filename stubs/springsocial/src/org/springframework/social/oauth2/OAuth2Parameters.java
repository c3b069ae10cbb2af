/*
 * Stand-in for the social sign-in and sharing library (connections and OAuth): only the members
 * the second program calls. No sign-in service is contacted: sign-in is granted locally and what
 * is shared is only kept in memory.
 */
package org.springframework.social.oauth2;

import java.util.LinkedHashMap;
import java.util.Map;

public class OAuth2Parameters {

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public void setRedirectUri(String redirectUri) {
        values.put("redirect_uri", redirectUri);
    }

    public void setScope(String scope) {
        values.put("scope", scope);
    }

    public void add(String key, String value) {
        values.put(key, value);
    }

    public String getRedirectUri() {
        return values.get("redirect_uri");
    }
}
