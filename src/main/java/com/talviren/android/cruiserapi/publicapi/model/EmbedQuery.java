/*
 * Getter-only trio of uuid, type and preset, reached from EmbedImage and EmbedAudio through their
 * getQuery methods.
 */
package com.talviren.android.cruiserapi.publicapi.model;

/**
 * How an embedded image or audio is asked for from the API's embed service.
 */
public class EmbedQuery {

    private String uuid;
    private String type;
    private String preset;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getPreset() {
        return preset;
    }
}
