/*
 * Getter-only pair naming a media item by its id and provider; Article.getMainResource returns it.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * The main media of an article (a video, a podcast...), by id at its provider.
 */
public class MainResource {

    private String id;
    private String provider;

    public String getId() {
        return id;
    }

    public String getProvider() {
        return provider;
    }
}
