/*
 * Three getter-only maps. Images and audios are keyed by embed id, while others nests two levels:
 * the outer key is the embed type and the inner key is the id, e.g. others.get(type).get(id).
 */
package com.talviren.android.cruiserapi.publicapi.model;

import java.util.Map;

/**
 * The embeds a body refers to: images and audios by id, the others by type then id.
 */
public class Embeds {

    private Map<String, EmbedImage> images;
    private Map<String, EmbedAudio> audios;
    private Map<String, Map<String, EmbedOther>> others;

    public Map<String, EmbedImage> getImages() {
        return images;
    }

    public Map<String, EmbedAudio> getAudios() {
        return audios;
    }

    public Map<String, Map<String, EmbedOther>> getOthers() {
        return others;
    }
}
