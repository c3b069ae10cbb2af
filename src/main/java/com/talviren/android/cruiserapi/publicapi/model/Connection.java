/*
 * Read-only pair of link type and url, exposed only through getters; nothing in the class assigns
 * them.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * A link of a show to a social network or a website.
 */
public class Connection {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
